/*
 * Runs the checked reify and unwraps its result. invoke decorates a new node holding the type rep
 * and the lazy argument, calls Preify.invoke through a thunk, then decorates the returned NEither
 * and matches on it. A Pright yields its payload directly, and a Pleft has its message handed to
 * Perror.invoke. Any other node is followed through its forwards until one of those matches; if
 * none remains, a fixed pattern-failure message goes to Perror.invoke. Each thunk built along the
 * main path is passed to eval straight away, so the result is computed during the call, and the
 * Factory captures the type rep and declares the result type as an open variable.
 */
package silver.reflect.util;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Typed;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

import silver.core.NEither;
import silver.core.Perror;
import silver.core.Pleft;
import silver.core.Pright;

@SuppressWarnings("unused")
public final class PreifyUnchecked extends FunctionNode {
public static final int i_x = 0;

	@SuppressWarnings("hiding")
	public static final int num_local_attrs = silver.reflect.util.Init.count_local__ON__silver_reflect_util_reifyUnchecked;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static  {
		// As in Preify, child 0 is an AST, so NAST's attribute counts size its tables.
		childInheritedAttributes[0] = new Lazy[silver.core.NAST.num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[silver.core.NAST.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[silver.core.NAST.num_syn_attrs];
	}

	private Object child_x;

	/**
	 * Target type for reification; invoke reads it back from the decorated node rather than from
	 * its own parameter, which holds the same object.
	 */
	public final TypeRep typeRep_a0;
	public PreifyUnchecked(final TypeRep typeRep_a0, final Object c_x) {
		super();
		
		this.child_x = c_x;
		this.typeRep_a0 = typeRep_a0;
	}

	// compute accessor for child x

	/**
	 * Access the child 'x'
	 */
	public final silver.core.NAST getChild_x() {
		// Forcing and casting here means an argument that is not an NAST fails the first time the
		// child is read.
		final silver.core.NAST tmp = (silver.core.NAST) Util.demand(this.child_x);
		this.child_x = tmp;
		return tmp;
	}

	
	// Support for getting children dynamically
	@Override
	public Object getChild(final int i) {
		switch (i) {
			
			case i_x:
				return getChild_x();
			
			default:
				return null;
		}
	}

	@Override
	public Object getChildLazy(final int i) {
		switch (i) {
			
			case i_x:
				return this.child_x;
			
			default:
				return null;
		}
	}
	
	@Override
	public Lazy getChildDecSite(final int i) {
		switch (i) {
		
		default:
			return null;
		}
	}

	
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	// Support for dynamically getting attributes on this node
	@Override
	public Lazy[] getLocalInheritedAttributes(final int i) {
		return PreifyUnchecked.localInheritedAttributes[i];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int i) {
		return PreifyUnchecked.childInheritedAttributes[i];
	}
	
	@Override
	public Lazy[][] getLocalTransInheritedAttributes(int i) {
		return PreifyUnchecked.localTransInheritedAttributes[i];
	}
	
	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int i) {
		return PreifyUnchecked.childTransInheritedAttributes[i];
	}

	@Override
	public Lazy[] getLocalTransDecSites(int i) {
		return PreifyUnchecked.localTransDecSites[i];
	}
	
	@Override
	public Lazy[] getChildTransDecSites(final int i) {
		return PreifyUnchecked.childTransDecSites[i];
	}

	@Override
	public Lazy getLocal(final int i) {
		return PreifyUnchecked.localAttributes[i];
	}

	@Override
	public Lazy getLocalDecSite(final int i) {
		return PreifyUnchecked.localDecSites[i];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return PreifyUnchecked.num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int i) {
		return PreifyUnchecked.occurs_local[i];
	}
	
	@Override
	public String getName() {
		return "silver:reflect:util:reifyUnchecked";
	}

public static Object invoke(final OriginContext originCtx , final TypeRep typeRep_a0, final Object c_x
) {
	// The node is decorated first so the body can reach its child and type rep through context.
	try {
	// prepare inputs
	final DecoratedNode context =  (new PreifyUnchecked(typeRep_a0, c_x)).decorate(originCtx);
	
	return new Thunk<Object>(new Thunk.Evaluable<Object> () {
		@Override
		public final Object eval()  {
			// pattern expression
			final Thunk<NEither> matchExpr =
				new Thunk<NEither>(new Thunk.Evaluable<NEither> () {@Override
				public final NEither eval() {return Preify.invoke(originCtx, new Typed() {public final TypeRep getType() {
				 // The anonymous Typed only returns the node's typeRep_a0; since the node was
				 // built from typeRep_a0, Preify receives the caller's type.
				 TypeRep outputType = new VarTypeRep();return ((PreifyUnchecked)context.getNode()).
				typeRep_a0
				;}}.getType(),Thunk.transformUndecorate(context.childDecoratedLazy(i_x)));}});
			
			
			
			return new Thunk<Object>(new Thunk.Evaluable<Object> () {
				@Override
				public final Object eval() {
					// Built lazily so the error text is made only when no pattern applies,
					// including the fall-through at the end of the forward chain.
					final Thunk<Object> matchFail = 
						new Thunk<Object>(new Thunk.Evaluable<Object> () {@Override
						public final Object eval() {return Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:reflect:util Util.sv:49:4\n"));}});
					
					// The decorated NEither, with context as parent and no attributes supplied, is
					// passed in as the first scrutinee.
					return new PatternLazy<DecoratedNode, Object>() {
						// context is the PreifyUnchecked node; scrutineeIter starts at the
						// decorated NEither and moves along its forwards.
						public final Object eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
							// follow forwards until one of the patterns matches
							while(true) {
							final DecoratedNode scrutinee = scrutineeIter;
							final Node scrutineeNode = scrutinee.getNode();
							// Left case: child 0 is read as a StringCatter message and passed to
							// Perror.invoke, so a reification failure ends in that call instead of
							// a value.
							if(scrutineeNode instanceof Pleft) {
						
							// scrutinee edges
							final Thunk<StringCatter> pleftMsg =
								new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter> () {@Override
							public final StringCatter eval() {
								return (StringCatter) scrutinee.childAsIs(0);
							}});
							return new Thunk<Object>(new Thunk.Evaluable<Object> () {
								@Override
								public final Object eval() {
									new Thunk<Object>(new Thunk.Evaluable<Object> () {@Override
									public final Object eval() {return matchFail.eval();}});
									
									return new Thunk<Object>(new Thunk.Evaluable<Object> () {
										@Override
										public final Object eval() {
											final Thunk<StringCatter> msg =
														new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter> () {@Override
													public final StringCatter eval() {
														return (StringCatter) pleftMsg.eval();
													}});
											
											return Perror.invoke(originCtx, msg);
										}
							}).eval();}
							}).eval();
					}
					// Right case: child 0 is returned as is and untyped, so the caller receives
					// whatever value reifyChecked placed there.
					if(scrutineeNode instanceof Pright) {
						
							// scrutinee edges
							final Thunk<Object> rightValue =
							new Thunk<Object>(new Thunk.Evaluable<Object> () {@Override
							public final Object eval() {
								return scrutinee.childAsIs(0);
							}});
							return new Thunk<Object>(new Thunk.Evaluable<Object> () {
								@Override
								public final Object eval() {
								
									new Thunk<Object>(new Thunk.Evaluable<Object> () {@Override
									public final Object eval() {return matchFail.eval();}});
									
									return new Thunk<Object>(new Thunk.Evaluable<Object> () {
										@Override
										public final Object eval() {
											final Thunk<Object> value =
												new Thunk<Object>(new Thunk.Evaluable<Object> () {@Override
												public final Object eval() {
													return rightValue.eval();
												}});return value.eval();
										}}).eval();
									}
							}).eval();
					}
					// Neither pattern matched: with no forward the match fails; otherwise the loop
					// retries on the forwarded node, so a production forwarding to Left or Right
					// still matches.
					if(!scrutineeIter.getNode().hasForward()) {
						return matchFail.eval();
					}
					scrutineeIter = scrutineeIter.forward();
					} // end while(true)
				}
			}.eval(context, ((NEither)matchExpr.eval()).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null));
		}}).eval();
	}
	}).eval();
	} catch (Throwable t) {
		// Any Throwable from the steps above is wrapped with this function's name.
		throw new TraceException("Error while evaluating function silver:reflect:util:reifyUnchecked", t);
	}
}
/**
 * A new Factory per type rep, as with Preify, since the target type is stored in it.
 */
public static final NodeFactory<? extends Object> getFactory(final TypeRep typeRep_a0)  {
				return new Factory(typeRep_a0);
			}
public static final class Factory extends NodeFactory<Object> {
	public final TypeRep typeRep_a0;
	public Factory(final TypeRep typeRep_a0)  {
		super();
		this.typeRep_a0 = typeRep_a0;
	}
	
	@Override
	public final Object invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
		// The stored type rep and only args[0] are passed; namedArgs is not read.
		return PreifyUnchecked.invoke(originCtx, this.typeRep_a0, (((Object)args[0])) 
		);
	}
	@Override
	public final AppTypeRep getType() {
		VarTypeRep outputType = new VarTypeRep();
		
		// The argument is fixed to silver:core:AST while the result is a fresh type variable,
		// matching the unwrapped Right payload.
		return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1,new String[]{}),
					new BaseTypeRep("silver:core:AST")),
					outputType);
	}
	@Override
	public final String toString() {
		return "silver:reflect:util:reifyUnchecked";
	}
}}
