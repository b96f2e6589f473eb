/*
 * Builds the parameter list, a ProductionRHS, by walking the list realtys one element at a time.
 * While realtys is non-empty, it emits a parameter named "a" followed by currentLoc, with the head
 * type as its type. It then recurses on the tail with currentLoc plus one. When the list is empty,
 * it emits a single parameter "f" typed with funType and ends the list. For example, realtys [T,
 * U] with currentLoc 0 yields a0::T, a1::U, f::funType. Every element and the terminating nil
 * carry the loc child, while each "::" token gets a PbogusLoc location; all parts are built lazily
 * through thunks.
 */
package silver.compiler.extension.implicit_monads;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.core.NProductionRHS;
import silver.compiler.definition.core.Pname;
import silver.compiler.definition.core.PproductionRHSCons;
import silver.compiler.definition.core.PproductionRHSElem;
import silver.compiler.definition.core.PproductionRHSNil;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.syntax.PtyperepTypeExpr;
import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NLocation;
import silver.core.PbogusLoc;
import silver.core.Phead;
import silver.core.Pnull;
import silver.core.Ptail;

public final class PbuildMonadApplicationParams extends FunctionNode
{
	/**
	 * Child indexes, in the same order as the constructor parameters, getChild and Factory.invoke.
	 */
	public static final int i_realtys = 0;
	public static final int i_currentLoc = 1;
	public static final int i_funType = 2;
	public static final int i_loc = 3;


	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_buildMonadApplicationParams;
	public static final String [] occurs_local = new String [num_local_attrs];

	/**
	 * Tables for four children; only funType (2) and loc (3) get allocated entries in the static
	 * block.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy [4][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy [4][][];
	public static final Lazy[][] childTransDecSites = new Lazy [4][];
	public static final Lazy [] localAttributes = new Lazy [num_local_attrs];
	public static final Lazy [] localDecSites = new Lazy [num_local_attrs];
	public static final Lazy [][] localInheritedAttributes = new Lazy [num_local_attrs][];
	public static final Lazy [][][] localTransInheritedAttributes = new Lazy [num_local_attrs][][];
	public static final Lazy [][] localTransDecSites = new Lazy [num_local_attrs][];
	public static final int[] childInhContextTypeVars = { -1, -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int [num_local_attrs];

	static {
		childInheritedAttributes[2] = new Lazy[NType.num_inh_attrs];
		childTransInheritedAttributes[2] = new Lazy[NType.num_syn_attrs][]; childTransDecSites[2] = new Lazy[NType.num_syn_attrs];
		childInheritedAttributes[3] = new Lazy[NLocation.num_inh_attrs];
		childTransInheritedAttributes[3] = new Lazy[NLocation.num_syn_attrs][]; childTransDecSites[3] = new Lazy[NLocation.num_syn_attrs];
	}

	/**
	 * Each field holds either a value or a thunk until its getter forces and caches it.
	 */
	private Object child_realtys;
	private Object child_currentLoc;
	private Object child_funType;
	private Object child_loc;
	public PbuildMonadApplicationParams(final Object c_realtys, final Object c_currentLoc, final Object c_funType, final Object c_loc) {
		super();
		this.child_realtys = c_realtys;
		this.child_currentLoc = c_currentLoc;
		this.child_funType = c_funType;
		this.child_loc = c_loc;
	}


	public final ConsCell getChild_realtys() {
		// Forcing once and writing back makes repeated getChild calls cheap and keeps them from
		// re-running the thunk.
		ConsCell undecChild = (ConsCell) Util.demand(child_realtys);
		child_realtys = undecChild;
		return undecChild;
	}

	/**
	 * currentLoc is the numeric suffix used for the next generated parameter name.
	 */
	public final Integer getChild_currentLoc() {
		Integer undecChild = (Integer) Util.demand(child_currentLoc);
		child_currentLoc = undecChild;
		return undecChild;
	}

	public final NType getChild_funType() {
		NType undecChild = (NType) Util.demand(child_funType);
		child_funType = undecChild;
		return undecChild;
	}

	public final NLocation getChild_loc() {
		NLocation undecChild = (NLocation) Util.demand(child_loc);
		child_loc = undecChild;
		return undecChild;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_realtys();
		case 1: return getChild_currentLoc();
		case 2: return getChild_funType();
		case 3: return getChild_loc();
		// Indexes other than 0 to 3 give null.
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_realtys;
		case 1: return child_currentLoc;
		case 2: return child_funType;
		case 3: return child_loc;
		default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// No child has a decoration site, so every index returns null.
		switch(index) {
		default: return null;
		}
	}


	public final int getNumberOfChildren() {
		return 4;
	}

	/**
	 * Direct indexing into shared static tables; an out-of-range key throws.
	 */
	public Lazy[] getLocalInheritedAttributes(int key) {
		return localInheritedAttributes[key];
	}

	public Lazy[] getChildInheritedAttributes(int key) {
		return childInheritedAttributes[key];
	}

	public Lazy[][] getLocalTransInheritedAttributes(int key) {
		return localTransInheritedAttributes[key];
	}

	public Lazy[][] getChildTransInheritedAttributes(int key) {
		return childTransInheritedAttributes[key];
	}

	public Lazy[] getLocalTransDecSites(int key) {
		return localTransDecSites[key];
	}

	public Lazy[] getChildTransDecSites(int key) {
		return childTransDecSites[key];
	}

	public Lazy getLocal(int key) {
		return localAttributes[key];
	}

	public Lazy getLocalDecSite(int key) {
		return localDecSites[key];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:implicit_monads:buildMonadApplicationParams";
	}

	public static NProductionRHS invoke(final OriginContext originCtx, final Object c_realtys, final Object c_currentLoc, final Object c_funType, final Object c_loc) {
		try {
			final DecoratedNode context = (new PbuildMonadApplicationParams(c_realtys, c_currentLoc, c_funType, c_loc)).decorate(originCtx);

			// Pnull picks the branch. An empty realtys produces the closing "f" parameter, and a
			// non-empty one produces one numbered parameter followed by a recursive call. The walk
			// ends only because each step passes the tail, so realtys must be finite.
			return (Pnull.invoke(originCtx, context.childAsIsLazy(i_realtys)).booleanValue() ? new PproductionRHSCons(false, new Thunk(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					return new PproductionRHSElem(false, new Thunk(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							// The closing parameter is always named "f", whatever currentLoc holds
							// at that point.
							return Pname.invoke(originCtx, new StringCatter("f"), Thunk.transformUndecorate(context.childDecoratedLazy(i_loc)));
						}
					}), new Thunk(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							// The "::" token gets PbogusLoc, not the loc child.
							return new TColonColon_t(new StringCatter("::"), PbogusLoc.invoke(originCtx));
						}
					}), new Thunk(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							// The type of "f" is funType as given, wrapped as a type expression at
							// loc.
							return new PtyperepTypeExpr(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_funType)), Thunk.transformUndecorate(context.childDecoratedLazy(i_loc)));
						}
					}), Thunk.transformUndecorate(context.childDecoratedLazy(i_loc)));
				}
			}), new Thunk(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					// A nil follows "f", so every result ends with exactly one "f" element.
					return new PproductionRHSNil(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_loc)));
				}
			}), Thunk.transformUndecorate(context.childDecoratedLazy(i_loc))) : new PproductionRHSCons(false, new Thunk(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					return new PproductionRHSElem(false, new Thunk(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							return Pname.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() {
								public final Object eval() {
									// The name joins "a" with the string form of currentLoc
									// through the String semigroup append. For example, currentLoc
									// 2 gives "a2".
									return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new StringCatter("a"), new Thunk(new Thunk.Evaluable<Object>() {
										public final Object eval() {
											return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(originCtx, new Object[] {context.childAsIsLazy(i_currentLoc)}, null);
										}
									})}, null);
								}
							}), Thunk.transformUndecorate(context.childDecoratedLazy(i_loc)));
						}
					}), new Thunk(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							return new TColonColon_t(new StringCatter("::"), PbogusLoc.invoke(originCtx));
						}
					}), new Thunk(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							return new PtyperepTypeExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
								public final Object eval() {
									// The head of realtys is defined here because Pnull was false.
									// It is passed through PdropDecorated before being used as the
									// parameter's type.
									return PdropDecorated.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() {
										public final Object eval() {
											return Util.uncheckedCast(Phead.invoke(originCtx, context.childAsIsLazy(i_realtys)));
										}
									}));
								}
							}), Thunk.transformUndecorate(context.childDecoratedLazy(i_loc)));
						}
					}), Thunk.transformUndecorate(context.childDecoratedLazy(i_loc)));
				}
			}), new Thunk(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					// The recursive call gets the tail and currentLoc plus one, with funType and
					// loc unchanged. Because it sits in a thunk, the rest of the list is built
					// only when demanded.
					return PbuildMonadApplicationParams.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							return Ptail.invoke(originCtx, context.childAsIsLazy(i_realtys));
						}
					}), new Thunk(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							// childAsIs forces currentLoc before adding one. Starting from 0 with
							// two types, the suffixes are 0 and 1, and the third call reaches the
							// "f" branch.
							return Integer.valueOf(((Integer) context.childAsIs(i_currentLoc)).intValue() + 1);
						}
					}), Thunk.transformUndecorate(context.childDecoratedLazy(i_funType)), Thunk.transformUndecorate(context.childDecoratedLazy(i_loc)));
				}
			}), Thunk.transformUndecorate(context.childDecoratedLazy(i_loc))));
		} catch(Throwable t) {
			// Only exceptions raised while building the outer node are caught here; the work
			// inside the thunks runs later, when they are forced.
			throw new TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:buildMonadApplicationParams", t);
		}
	}

	public static final class Factory extends NodeFactory<NProductionRHS> {
		/**
		 * Passes children[0] to children[3] in declaration order; named arguments are not used.
		 */
		public final NProductionRHS invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PbuildMonadApplicationParams.invoke(originCtx, children[0], children[1], children[2], children[3]);
		}

		@Override
		public final AppTypeRep getType() {
			// Type of the function: a list of Type, an Integer, a Type and a Location, returning a
			// ProductionRHS.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Type"))), new BaseTypeRep("Integer")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionRHS"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:implicit_monads:buildMonadApplicationParams";
		}
	}
	/**
	 * Shared factory instance, stateless and reused by all callers.
	 */
	public static final NodeFactory<NProductionRHS> factory = new Factory();
}
