package device;

public class ServiceUtils extends RuntimeException {
}
