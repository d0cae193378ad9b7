package idea.online_backgammon;

/** A module of the app that the present files name only as a field type. */
public class starter {
}
