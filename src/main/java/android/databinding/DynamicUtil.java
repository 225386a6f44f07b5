package android.databinding;

/**
 * Written by hand in place of the helper the data-binding compiler generates: unboxes a value that
 * may be null.
 */
public class DynamicUtil {
    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }
}
