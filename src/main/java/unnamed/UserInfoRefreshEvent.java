package unnamed;

/** EventBus signal: the user's profile changed, screens showing it reload. */
public class UserInfoRefreshEvent {
}
