/*
 * An empty Fragment subclass that adds nothing to Fragment.
 */
package com.dravirio.home.base;

import androidx.fragment.app.Fragment;

public class RxFragment extends Fragment {
}
