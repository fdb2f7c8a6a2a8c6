/*
 * Keeps a parent fragment reference and, on the attach callback, does nothing beyond requiring
 * that reference to be non-null.
 */
package androidx.fragment.app;

import java.util.Objects;

public final class ParentFragmentAttachListener
	implements FragmentOnAttachListener
{
	public final Fragment parent;

	public ParentFragmentAttachListener(Fragment parent) {
		this.parent = parent;
	}

	@Override
	public final void onAttachFragment() {
		// Only effect is throwing NullPointerException when the stored value is null.
		Objects.requireNonNull(parent);
	}
}
