/*
 * Integer clamp. For example, constrain(15, 0, 10) gives 10 and constrain(-3, 0, 10) gives 0.
 */
package fm.yue.android.utils;

public class MathUtils {

	/** Clamps amount into [low, high]. */
	public static int constrain(int amount, int low, int high) {
		return amount < low ? low : (amount > high ? high : amount);
	}
}
