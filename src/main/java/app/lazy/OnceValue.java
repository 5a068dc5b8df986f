package app.lazy;

/**
 * take() also returns null on its first call when the stored value is null.
 */
public class OnceValue<T> {
    public final T value;

    public boolean consumed;

    public OnceValue(T value) {
        this.value = value;
    }

    /** Returns the value on the first call and null on every later one. */
    public final T take() {
        T result;
        if (this.consumed) {
            result = null;
        } else {
            this.consumed = true;
            result = this.value;
        }
        return result;
    }

}
