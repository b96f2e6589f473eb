/*
 * Supplies the Plus instance for MaybeT over an inner monad given as a constructor dictionary.
 * empty wraps the inner monad's pure applied to nothing, and the Alt superclass is built from the
 * same monad dictionary.
 */
package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TopNode;
import common.Util;

// instance Plus MaybeT<a>
public class Isilver_core_Plus_silver_core_MaybeT_a0 implements CPlus {

	static final DecoratedNode context = TopNode.singleton;

	public final CMonad d_silver_core_Monad_a0;
	public Isilver_core_Plus_silver_core_MaybeT_a0(CMonad d_silver_core_Monad_a0) {
		this.d_silver_core_Monad_a0 = d_silver_core_Monad_a0;
	}

	// Superclass Alt
	public final CAlt getSuper_silver_core_Alt() {
		return new Isilver_core_Alt_silver_core_MaybeT_a0 (d_silver_core_Monad_a0 );
	}

	// Member empty
	public NMaybeT getMember_empty() {
		// The pure call sits inside a thunk, so the inner monad is consulted only when the wrapped
		// value is demanded; pure comes from the Monad dictionary's Applicative superclass.
		return ( new PmaybeT(false, new Thunk<Object>(new Thunk.Evaluable<Object>(){
			public final Object eval() {
				return Util.<NodeFactory<Object>>uncheckedCast(d_silver_core_Monad_a0.getSuper_silver_core_Applicative().getMember_pure()).invoke(OriginContext.GLOBAL_CONTEXT, new Object[]{(new Thunk<Object>(new Thunk.Evaluable<Object>(){
					public final Object eval() {
						return new Pnothing(false);
					}
				}
				))}, null);
			}
		}
		)) );
	}

}
