package app.file

import Ab.q_2
import Ab.r_2
import Ab.v_2
import a.a_2
import g0.q0_2
import app.file.b_2
import java.io.RandomAccessFile
import k0.f_2

/**
 * Write scope that serializes data into the scope's file.
 */
class FileWriter(
    coroutineContextType: r_2,
    file: v_2,
) : b_2(coroutineContextType, file), q0_2 {

    override suspend fun a(data: Any) {
        // Writing after close is refused with an IllegalStateException, thrown before the file is
        // opened, so a closed scope never touches the file.
        check(!c.b.get()) { "This scope has already been closed." }

        // Open the file for reading and writing and write through a buffered sink;
        // the handle is flushed before the sink is closed.
        q_2(true, RandomAccessFile(b.f(), "rw")).use { randomAccessSink ->
            a_2.b(q_2.a(randomAccessSink)).use { sink ->
                f_2.c(data, sink)
                randomAccessSink.flush()
            }
        }
    }
}
