package prompt;

/**
 * What led to a default-launcher prompt, as recorded with it.
 */
public enum PromptSource {
    PUSH_NOTIFICATION("push_notification"),
    APP_OPENED("app_opened");

    public final String location;

    PromptSource(String location) {
        this.location = location;
    }
}
