package unnamed

/** The screens that celebrate a finished World Cup final, each once. */
enum class ConfettiScreen {
    FIXTURE_DETAILS,
    FIFA_ACTIVITY
}
