/*
 * A node variant of the InterfaceItem tree that wraps one String child, stored unforced and forced
 * on first read. Instances expose their child, name and type, and read per-production attribute
 * tables that every instance shares. initProductionAttributeDefinitions fills those tables with
 * two synthesized attributes. isEqual matches the node given as the inherited compareTo against
 * this production, and the maybeDeclaredName base returns just the child. getSynthesized returns
 * null for these until that method has run. Prodleton rebuilds a node from an AST by reflection,
 * and Factory builds one from a plain children array.
 */
package silver.compiler.driver.util;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PdeclaredNameInterfaceItem  extends NInterfaceItem {
	/**
	 * Index of the only child; getChild, getChildLazy and the pattern match in isEqual all use it
	 * to reach the String.
	 */
	public static final int i_val = 0;
	/**
	 * One entry for the single child, left null.
	 */
	public static final String[] childTypes = {null};
	
	/**
	 * Sizes every per-local table below; occurs_local supplies the names that getNameOfLocalAttr
	 * returns for indexes 0 to num_local_attrs - 1.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_util_declaredNameInterfaceItem;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	/**
	 * These tables are static, so every instance of this production shares them; the getters index
	 * into them directly, and an index outside a table's length throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NInterfaceItem.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NInterfaceItem.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * -1 for the single child, the only entry in this array.
	 */
	public static final int[] childInhContextTypeVars = { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
/**
 * Holds either the unevaluated child or, once getChild_val has run, the forced StringCatter that
 * replaces it.
 */
private Object child_val;

	/**
	 * origin is accepted for the common constructor shape but not stored.
	 */
	public PdeclaredNameInterfaceItem(final NOriginInfo origin, final boolean isUnique, final Object c_val) {
		super(isUnique);
child_val = c_val;
	}
	/**
	 * The overloads below default origin to null and isUnique to false, then chain to the full
	 * constructor.
	 */
	public PdeclaredNameInterfaceItem(final NOriginInfo origin, final Object c_val) { this(origin, false, c_val); }
	public PdeclaredNameInterfaceItem(final boolean isUnique, final Object c_val) { this(null, isUnique, c_val); }
	public PdeclaredNameInterfaceItem(final Object c_val) { this(null, c_val); }



	/**
	 * Util.demand forces the stored child, and writing the result back means later calls, and
	 * getChildLazy, see the forced value without evaluating it again.
	 */
	public final common.StringCatter getChild_val() {
		final common.StringCatter result = (common.StringCatter)common.Util.demand(child_val);
		child_val = result;
		return result;
	}


	/**
	 * Index 0 returns the forced child; any other index returns null instead of throwing.
	 */
	@Override
	public Object getChild(final int i) {
		switch (i) {
		case i_val: return getChild_val();
		default: return null;
		}
	}
	/**
	 * Returns the child exactly as stored, which may still be unforced, so callers can pass it on
	 * lazily.
	 */
	@Override
	public Object getChildLazy(final int i) {
		switch (i) {
		case i_val: return child_val;
		default: return null;
		}
	}
	/**
	 * Every index returns null, because the switch has only a default case.
	 */
	@Override
	public Lazy getChildDecSite(final int i) {
		switch (i) {
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int index) {
		return localInheritedAttributes[index];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int index) {
		return childInheritedAttributes[index];
	}

	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int index) {
		return localTransInheritedAttributes[index];
	}

	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int index) {
		return childTransInheritedAttributes[index];
	}

	@Override
	public Lazy[] getLocalTransDecSites(final int index) {
		return localTransDecSites[index];
	}

	@Override
	public Lazy[] getChildTransDecSites(final int index) {
		return childTransDecSites[index];
	}
	
	/**
	 * Undecorating returns this same node unchanged.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return (Node)this;
	}

	/**
	 * This production never forwards, which makes evalForward unreachable in normal use and stops
	 * the forward walk in the isEqual pattern loop at this node.
	 */
	@Override
	public boolean hasForward()
	{
		return false;
	}
	
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production " + getName() + " erroneously claimed to forward");
	}
	

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	
	@Override
	public Lazy getLocal(final int index) {
		return localAttributes[index];
	}

	@Override
	public Lazy getLocalDecSite(final int index) {
		return localDecSites[index];
	}

	@Override
	public boolean getLocalIsForward(final int index) {
		return localIsForward[index];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	@Override
	public String getName() {
		return "silver:compiler:driver:util:declaredNameInterfaceItem";
	}
	/**
	 * Forces the child and unifies its runtime type with String; any failure is rethrown inside a
	 * TraceException that names the child. On success the result is always the base type
	 * InterfaceItem.
	 */
	@Override
	public final common.TypeRep getType() {
		try {
			common.TypeRep childRep = new common.BaseTypeRep("String");
			if (!common.TypeRep.unify(childRep, common.Reflection.getType(getChild_val()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'val' of production 'silver:compiler:driver:util:declaredNameInterfaceItem'", e);
		}
		return new common.BaseTypeRep("silver:compiler:driver:util:InterfaceItem");
	}

	static void initProductionAttributeDefinitions() {
		// isEqual takes the decorated node passed down as compareTo and matches it against this
		// production, following forwards, then compares the two vals with the String Eq instance.
		// For example, if this val is "a", a compareTo node of this production with "a" gives true
		// and one with "b" gives false.
		synthesizedAttributes[Init.silver_core_isEqual__ON__silver_compiler_driver_util_InterfaceItem] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return new common.Thunk(new Thunk.Evaluable<Boolean>() {
					public final Boolean eval() {
						final common.Thunk matchExpr =
							new common.Thunk(new common.Thunk.Evaluable<DecoratedNode>() {
								public final DecoratedNode eval() {
									// The compareTo node is wrapped in a thunk and forced only as
									// the scrutinee of the pattern match below.
									return (DecoratedNode)context.inherited(Init.silver_core_compareTo__ON__silver_compiler_driver_util_InterfaceItem);
								}
							});
						return (Boolean)new common.Thunk(new common.Thunk.Evaluable<Boolean>() {
							public final Boolean eval() {
								// Match-failure result; it is evaluated only when the forward
								// chain ends without reaching this production, and it yields
								// false.
								final common.Thunk matchFail =
									new common.Thunk(new common.Thunk.Evaluable<Boolean>() {
										public final Boolean eval() {
											return (Boolean)new common.Thunk(new common.Thunk.Evaluable<Boolean>() {
												public final Boolean eval() {
													new common.Thunk(new common.Thunk.Evaluable<Boolean>() {
														public final Boolean eval() {
															return (Boolean)Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext((common.Node)context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:driver:util Equality.sv:40:8\n")));
														}
													});
													return Boolean.valueOf(false);
												}
											}).eval();
										}
									});
								// Walks the scrutinee and then its forwards, one step per loop,
								// until a node of this production is found or the chain ends.
								return new common.PatternLazy<DecoratedNode, Boolean>() {
									public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
										while (true) {
											final DecoratedNode scrutinee = scrutineeIter;
											final Node scrutineeNode = scrutinee.getNode();
											// Only a node whose underlying production is this one
											// binds the other node's val.
											if (scrutineeNode instanceof silver.compiler.driver.util.PdeclaredNameInterfaceItem) {
												final common.Thunk pvVal2 = 
													new common.Thunk(new common.Thunk.Evaluable<StringCatter>() {
														public final StringCatter eval() {
															// childAsIs reads the other node's child without
															// forcing it; the Eq call below forces it if needed.
															return (StringCatter)scrutinee.childAsIs(PdeclaredNameInterfaceItem.i_val);
														}
													});
												return (Boolean)new common.Thunk(new common.Thunk.Evaluable<Boolean>() {
													public final Boolean eval() {
														new common.Thunk(new common.Thunk.Evaluable<Boolean>() {
															public final Boolean eval() {
																return (Boolean)matchFail.eval();
															}
														});
														return (Boolean)new common.Thunk(new common.Thunk.Evaluable<Boolean>() {
															public final Boolean eval() {
																final common.Thunk val2 = 
																	new common.Thunk(new common.Thunk.Evaluable<StringCatter>() {
																		public final StringCatter eval() {
																			return (StringCatter)pvVal2.eval();
																		}
																	});
																// This node's own child is passed lazily through
																// childAsIsLazy, alongside the other node's val, and
																// booleanValue unboxes the Eq result.
																return ((Boolean)(new silver.core.Isilver_core_Eq_String().getMember_eq().invoke(new common.OriginContext((common.Node)context.getNode(), null), new Object[]{context.childAsIsLazy(i_val), val2}, null))).booleanValue();
															}
														}).eval();
													}
												}).eval();
											}
											// With no forward left to try, the match has failed
											// and matchFail gives false.
											if (!scrutineeIter.getNode().hasForward()) {
												return (Boolean)matchFail.eval();
											}
											// Move to the forwarded node and test it on the next
											// pass of the loop.
											scrutineeIter = scrutineeIter.forward();
										}
									}
								}.eval(context, (DecoratedNode)matchExpr.eval());
							}
						}).eval();
					}
				}).eval();
			}
		};
		// maybeDeclaredName is a collection attribute. A CAmaybeDeclaredName object is created
		// only if the slot is empty, so an object already placed there is kept, and setBase then
		// sets its base value.
		if (synthesizedAttributes[Init.silver_compiler_driver_util_maybeDeclaredName__ON__silver_compiler_driver_util_InterfaceItem] == null) {
			synthesizedAttributes[Init.silver_compiler_driver_util_maybeDeclaredName__ON__silver_compiler_driver_util_InterfaceItem] = new CAmaybeDeclaredName(Init.silver_compiler_driver_util_maybeDeclaredName__ON__silver_compiler_driver_util_InterfaceItem);
		}
		((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_driver_util_maybeDeclaredName__ON__silver_compiler_driver_util_InterfaceItem]).setBase(
			new Lazy() {
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx = context.originCtx;
					// Wraps the still-unforced child in just; the false is the isUnique flag.
					return new silver.core.Pjust(false, context.childAsIsLazy(i_val));
				}
			});
	}
	public static final RTTIManager.Prodleton<PdeclaredNameInterfaceItem> prodleton = new Prodleton();
	/**
	 * Runtime handle for this production, used when nodes are built from ASTs or from child
	 * arrays.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PdeclaredNameInterfaceItem> {
		/**
		 * Checks, in order, that the requested type unifies with InterfaceItem, that there is
		 * exactly one child AST and that no annotations are given. It then reifies the child as a
		 * String and throws a SilverError at the first check that fails.
		 */
		public PdeclaredNameInterfaceItem reify(final NAST origAST, final ConsCell boundVars,
                                                final TypeRep nameType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert (annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:InterfaceItem");
			if (!TypeRep.unify(nameType, givenType)) {
				throw new SilverError("reify is constructing " + nameType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:util:declaredNameInterfaceItem AST.");
			}
			if (childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:driver:util:declaredNameInterfaceItem expected 1" + " child(ren), but got " + childASTs.length + ".");
			}
			String[] expectedAnnotationNames = {};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:driver:util:declaredNameInterfaceItem expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			java.lang.Object c_val = null;
			try {
				c_val = Reflection.reify(boundVars, new BaseTypeRep("String"), childASTs[0]);
			} catch (SilverException e) {
				// Wraps a child failure with the production name, the child name "val", the child
				// count 1 and the failing index 0.
				throw new ChildReifyTraceException("silver:compiler:driver:util:declaredNameInterfaceItem", "val", 1, 0, e);
			}
			return new PdeclaredNameInterfaceItem(c_val);
		}
		/**
		 * Takes children[0] as the unforced child; the annos argument is not read.
		 */
		public PdeclaredNameInterfaceItem constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			java.lang.Object c_val = children[counter]; counter++;
			counter = 0;
			return new PdeclaredNameInterfaceItem(c_val);
		}
		public String getName() {
			return "silver:compiler:driver:util:declaredNameInterfaceItem";
		}
		public RTTIManager.Nonterminalton<NInterfaceItem> getNonterminalton() {
			return NInterfaceItem.nonterminalton;
		}
		public String getTypeUnparse() {
			return "top::InterfaceItem ::= val::String ";
		}
		public int getChildCount() {
			return 1;
		}
		public int getAnnoCount() {
			return 0;
		}
		public String[] getOccursInh() {
			return PdeclaredNameInterfaceItem.occurs_inh;
		}
		public String[] getChildTypes() {
			return PdeclaredNameInterfaceItem.childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return PdeclaredNameInterfaceItem.childInheritedAttributes;
		}
	}
	@Override
	public RTTIManager.Prodleton<PdeclaredNameInterfaceItem> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NInterfaceItem> factory = new Factory();

	public static final class Factory extends NodeFactory<NInterfaceItem> {
		/**
		 * Builds the node from children[0] only; originCtx and annotations are not used.
		 */
		public final NInterfaceItem invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
				return new PdeclaredNameInterfaceItem(children[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// A one-argument function type with no named parameters, taking String and returning
			// InterfaceItem.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:driver:util:InterfaceItem"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:driver:util:declaredNameInterfaceItem";
		}
	}

}
