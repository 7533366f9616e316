/*
 * Checks the small helpers of BiometricApiCompat under Robolectric. It expects the collection
 * infos to describe a single row or column of the given size, applyInsets to put insets only on
 * the named type, and clearInsetsAnimationCallback to remove a view's insets animation callback.
 * Each check builds real platform objects and reads them back.
 */
package com.solnorio.roupetaoficina;

import static org.junit.Assert.assertEquals;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.BiometricApiCompat;

@RunWith(RobolectricTestRunner.class)
public class BiometricApiCompatTest {
    /**
     * Reduces a CollectionInfo to [rows, columns, hierarchical] so one assertEquals compares all
     * three values at once.
     */
    private static List<Object> grid(AccessibilityNodeInfo.CollectionInfo info) {
        return List.of(info.getRowCount(), info.getColumnCount(), info.isHierarchical());
    }

    /**
     * Reduces an item info to [rowIndex, rowSpan, columnIndex, columnSpan, heading], in that
     * order.
     */
    private static List<Object> cell(AccessibilityNodeInfo.CollectionItemInfo item) {
        return List.of(item.getRowIndex(), item.getRowSpan(), item.getColumnIndex(), item.getColumnSpan(), item.isHeading());
    }

    @Test
    public void collectionInfosPlaceItemsInOneRowOrOneColumn() {
        // A horizontal info of 5 is expected as 1 row by 5 columns, and the vertical one swaps
        // this to 5 rows by 1 column.
        assertEquals(List.of(1, 5, false), grid(BiometricApiCompat.createHorizontalCollectionInfo(5)));
        assertEquals(List.of(5, 1, false), grid(BiometricApiCompat.createVerticalCollectionInfo(5)));
        // A column item at 3 sits at row 0, column 3, spanning one cell each way, while a row item
        // at 3 sits at row 3, column 0.
        assertEquals(List.of(0, 1, 3, 1, true), cell(BiometricApiCompat.createColumnCollectionItemInfo(3, true)));
        assertEquals(List.of(3, 1, 0, 1, false), cell(BiometricApiCompat.createRowCollectionItemInfo(3, false)));
    }

    @Test
    public void insetsAreSetForTheirTypeAndTheAnimationCallbackIsCleared() {
        final WindowInsets.Builder builder = new WindowInsets.Builder();
        BiometricApiCompat.applyInsets(builder, WindowInsets.Type.statusBars(), Insets.of(0, 24, 0, 0));
        final WindowInsets insets = builder.build();
        assertEquals(Insets.of(0, 24, 0, 0), insets.getInsets(WindowInsets.Type.statusBars()));
        // Navigation bars were never set, so they must read as Insets.NONE, which shows the insets
        // went only to status bars.
        assertEquals(Insets.NONE, insets.getInsets(WindowInsets.Type.navigationBars()));

        final View view = new View(RuntimeEnvironment.getApplication());
        final List<WindowInsetsAnimation> prepared = new ArrayList<>();
        // The callback records every onPrepare, so if clearing failed, the dispatch below would
        // add one animation to prepared.
        view.setWindowInsetsAnimationCallback(new WindowInsetsAnimation.Callback(
                WindowInsetsAnimation.Callback.DISPATCH_MODE_STOP) {
            @Override
            public void onPrepare(WindowInsetsAnimation animation) {
                prepared.add(animation);
            }

            @Override
            public WindowInsets onProgress(WindowInsets windowInsets, List<WindowInsetsAnimation> running) {
                return windowInsets;
            }
        });
        BiometricApiCompat.clearInsetsAnimationCallback(view);
        view.dispatchWindowInsetsAnimationPrepare(new WindowInsetsAnimation(WindowInsets.Type.ime(), null, 0));
        // An empty list shows that the dispatched prepare reached no callback.
        assertEquals(List.of(), prepared);
    }
}
