/*
 * Finds the root views of the windows now shown, by reflection on the platform's
 * WindowManagerGlobal and its private mViews list, and returns them ordered bottom to top by Z. An
 * API level below 17, a null list or any listed reflective failure becomes
 * UnsupportedOperationException, so callers handle one exception type.
 */
package app.ev.client;

import android.os.Build;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class ViewRootsFinder {
    public static List<View> getViewRoots() {
        int api = Build.VERSION.SDK_INT;
        // WindowManagerGlobal exists from API 17, so older levels are refused before any
        // reflection.
        if (api < 17) {
            throw new UnsupportedOperationException("Screenshot capture not supported for API level: " + api);
        }
        try {
            Class<?> windowManagerGlobalClass = Class.forName("android.view.WindowManagerGlobal");
            Method getInstance = windowManagerGlobalClass.getMethod("getInstance");
            Object windowManagerGlobal = getInstance.invoke(null);
            Field viewsField = windowManagerGlobal.getClass().getDeclaredField("mViews");
            // mViews is private, so access checks are turned off for this field.
            viewsField.setAccessible(true);
            List<View> views = (ArrayList<View>)viewsField.get(windowManagerGlobal);
            if (views == null) {
                throw new UnsupportedOperationException("Retrieved null roots for screenshot capture.");
            }
            ArrayList<View> visibleViews = new ArrayList<>();
            for (View view : views) {
                // Roots that are not shown are left out.
                if (!view.isShown()) continue;
                visibleViews.add(view);
            }
            View[] viewArr = visibleViews.toArray(new View[0]);
            // Sorted by ascending Z. The sort is stable, so ties keep the window manager's order. Below
            // API 21 views have no Z, so the order stays as it is.
            Arrays.sort(viewArr, new Comparator<View>() {
                @Override
                public int compare(View view1, View view2) {
                    return api < 21 ? 0 : Float.compare(view1.getZ(), view2.getZ());
                }
            });
            // Arrays.asList gives a fixed-size list backed by the sorted array, so callers cannot
            // add or remove roots.
            return Arrays.asList(viewArr);
        } catch (ClassNotFoundException | NoSuchMethodException | NoSuchFieldException | IllegalAccessException | InvocationTargetException | SecurityException | ClassCastException e) {
            throw new UnsupportedOperationException("Failed to retrieve view roots from window manager", e);
        }
    }
}
