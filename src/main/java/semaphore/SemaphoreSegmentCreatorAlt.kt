/*
 * Builds a SemaphoreSegment from id and prev with 0 as the third argument.
 */
package semaphore

object SemaphoreSegmentCreatorAlt : Function2<Long, SemaphoreSegment?, SemaphoreSegment> {
    override operator fun invoke(id: Long, prev: SemaphoreSegment?): SemaphoreSegment {
        return SemaphoreSegment(id, prev, 0)
    }

}
