// Stand-in for chihane.jdselector.ISelectAble (JDSelector library, 4-argument provideData fork),
// written from the app's implementations: one choosable entry of a selector level.
package chihane.jdselector;

public interface ISelectAble {
    String getName();

    int getId();

    Object getArg();
}
