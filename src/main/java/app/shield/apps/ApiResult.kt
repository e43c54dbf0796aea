package app.shield.apps

/** States of a Wi-Fi scan as its flow emits them: Started, Ready, Progress, Finished, ErrorState, Stopped. */
abstract class ApiResult
