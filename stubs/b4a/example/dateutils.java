// Stand-in for the B4X DateUtils class module (b4a.example.dateutils): the app's modules only declare a
// field of this type and call none of its members.
package b4a.example;

/**
 * Empty in this stub, unlike B4X DateUtils, which has functions such as PeriodBetween.
 */
public class dateutils {
}
