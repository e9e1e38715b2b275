/*
 * A package-private class that declares no members.
 */
package fm.yue.android.api;

class ApiHelper {
}
