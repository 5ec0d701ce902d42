package n3;

/**
 * The screen that the photo tools work on.
 */
public interface PhotoToolListener {
}
