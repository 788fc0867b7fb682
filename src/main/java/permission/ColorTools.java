package permission;

/** The camera screen's name for the screens' permission check. */
public class ColorTools extends compat.ColorTools {
}
