// Stand-in for the library sectionedrecyclerviewadapter (io.github.luizgrp), which is not served
// here; only the members this app calls.
package io.github.luizgrp.sectionedrecyclerviewadapter;

/**
 * A Section that is always in its loaded state.
 */
public abstract class StatelessSection extends Section {
    public StatelessSection(SectionParameters parameters) {
        super(parameters);
    }
}
