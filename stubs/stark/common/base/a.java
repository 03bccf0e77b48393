// Stand-in for the maker's base library (stark.common): the result callback, kept under its name.
package stark.common.base;

public interface a<T> {
    void onResult(boolean success, String msg, T data);
}
