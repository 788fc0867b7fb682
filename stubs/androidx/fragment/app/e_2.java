// Stand-in for AndroidX's DialogFragment under its obfuscated name e_2: a thin alias of DialogFragment.
package androidx.fragment.app;

public class e_2 extends DialogFragment {
}
