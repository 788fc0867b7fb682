package behavior;

/** A view whose expanded state ViewStateHelper keeps (Material's ExpandableWidget). */
public interface ViewHost {
}
