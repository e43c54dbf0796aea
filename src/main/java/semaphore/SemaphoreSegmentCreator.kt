/*
 * Creates each new SemaphoreSegment from an id and its previous segment, always passing 0 as the
 * third argument.
 */
package semaphore

/**
 * A singleton to create segments.
 */
internal object SemaphoreSegmentCreator : Function2<Long, SemaphoreSegment?, SemaphoreSegment>  {
    override operator fun invoke(
        id: Long,
        prev: SemaphoreSegment?
    ): SemaphoreSegment {
        return SemaphoreSegment(id, prev, 0)
    }

}
