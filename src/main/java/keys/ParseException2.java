package keys;

public class ParseException2 extends RuntimeException {
}
