package unnamed;

/** A payment's outcome on the EventBus; code 0 is paid. */
public class ResultEvent {
    private final int code;

    public ResultEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
