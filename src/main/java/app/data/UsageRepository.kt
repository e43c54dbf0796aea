package app.data

/** Counts of the last usage load: apps listed and the most launches of one app. */
class UsageRepository {
    var appCount = 0
    var maxLaunchCount = 0
}
