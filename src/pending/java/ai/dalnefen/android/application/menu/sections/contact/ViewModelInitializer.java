/*
 * Resolves a ContactUsViewModel from the store owner, qualifier and parameters captured at
 * construction. Each call to b passes those three values and the ContactUsViewModel class token to
 * b.b and returns its result, with nothing cached in this class.
 */
package ai.dalnefen.android.application.menu.sections.contact;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.g0;

import h.d0.d.l;
import h.d0.d.t;

import k.a.a.c.e.a.b;

// Lazily resolves the ContactUsViewModel for the given owner
public final class ViewModelInitializer extends l implements h.d0.c.a {
    final h.d0.c.a parameters;
    final k.a.b.k.a qualifier;
    final g0 storeOwner;

    @Override
    public final ViewModel b() {
        g0 owner = this.storeOwner;
        k.a.b.k.a viewModelQualifier = this.qualifier;
        h.d0.c.a viewModelParameters = this.parameters;

        return b.b(owner, t.b(ContactUsViewModel.class), viewModelQualifier, viewModelParameters);
    }


    public ViewModelInitializer(final g0 storeOwner, final k.a.b.k.a qualifier, final h.d0.c.a parameters) {
        super(0);
        this.storeOwner = storeOwner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
