package callbacks;

/**
 * What a pager page is handed to reach the screen that holds it.
 */
public interface PagerCallback {
}
