package androidx.fragment.app;

import java.util.Objects;

public final class f0_2$g
	implements j0_2
{
	public final n_2 val$h;

	public f0_2$g(n_2 n_) {
		this.val$h = n_;
	}

	@Override
	public final void e() {
		// Only effect is throwing NullPointerException when the stored value is null.
		Objects.requireNonNull(val$h);
	}
}
