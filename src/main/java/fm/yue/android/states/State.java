/*
 * Two-valued enum naming a RANDOM or a NEXT mode, with no behavior attached.
 */
package fm.yue.android.states;

public enum State {
	RANDOM,
	NEXT
}
