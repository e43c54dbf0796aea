package executors;

import com.applovin.sdk.AppLovinSdkUtils;

import java.util.concurrent.Executor;

import androidx.arch.core.executor.ArchTaskExecutor;

/**
 * The mode is fixed at construction. Mode 0 runs the command synchronously, so its exceptions
 * reach the caller of execute.
 */
public final class ModeExecutor implements Executor {
    public final int mode;

    public ModeExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable command) {
        // 0 runs on the calling thread, 1 on the UI thread, anything else on the shared task executor.
        switch (this.mode) {
            case 0:
                command.run();
                return;
            case 1:
                AppLovinSdkUtils.runOnUiThread(command);
                return;
            default:
                ArchTaskExecutor.getInstance().executeOnDiskIO(command);
                return;
        }
    }
}
