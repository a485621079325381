// Stand-in for the billing library's internal list helper: only the member this project calls.
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class E_2 {
    public static <T> List<T> p(ArrayList<T> list) {
        return Collections.unmodifiableList(new ArrayList<>(list));
    }
}
