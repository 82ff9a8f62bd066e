/*
 * Extends the platform Fragment without adding any fields or methods of its own.
 */
package app.a855solution.app.fragment;

import android.app.Fragment;

public class BaseFragment extends Fragment{
}
