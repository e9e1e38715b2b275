package fm.yue.android.event;

/**
 * Posted when the reader drags on past the end of an article.
 */
public class DragOnTailEvent {
}
