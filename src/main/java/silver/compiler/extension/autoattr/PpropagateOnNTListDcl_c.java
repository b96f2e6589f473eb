/*
 * Represents the Silver declaration `propagate attrs on nts ;` as an AGDcl tree node and supplies
 * its runtime behaviour. The five children are kept as possibly unevaluated objects, and typed
 * getters force them on first use. Attribute equations live in static tables that every instance
 * shares, indexed by attribute number, and initProductionAttributeDefinitions fills in the unparse
 * equation. Decoration forwards to PpropagateOnNTListDcl with both name lists, an empty name list
 * and a location. The nested Prodleton and Factory rebuild the node from a reflected AST or from
 * argument arrays.
 */
package silver.compiler.extension.autoattr;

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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NNameList;
import silver.compiler.definition.core.TOn_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;

public final class PpropagateOnNTListDcl_c extends NAGDcl {

	/**
	 * Child slot numbers in declaration order: 0 is the keyword, 1 attrs, 2 the `on` keyword, 3
	 * nts, 4 the semicolon. Every switch and table below relies on this order, so reordering
	 * children means renumbering all of them together.
	 */
	public static final int i__G_4 = 0;
	public static final int i_attrs = 1;
	public static final int i__G_2 = 2;
	public static final int i_nts = 3;
	public static final int i__G_0 = 4;
	/**
	 * Runtime type names per child slot. The terminal slots are null because only the two NameList
	 * children are nonterminals that carry attributes.
	 */
	public static final String[] childTypes = {
		null,		// terminal child
			"silver:compiler:definition:core:NameList",
		null,		// terminal child
			"silver:compiler:definition:core:NameList",
		null,		// terminal child
	};

	// Local attributes
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_propagateOnNTListDcl_c; 
	/**
	 * Sized from a count kept in Init, so this array, localAttributes and the other per-local
	 * tables all share the same length.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One entry per inherited attribute of AGDcl, giving equations for the forwarded tree. The
	 * array is static, so equations are per production and not per node.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

	// Synthesized attributes
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	// Child inherited attributes
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	static {
	// Only slots 1 and 3 get arrays, sized to NameList's inherited attribute count. Slots 0, 2 and
	// 4 stay null, so asking for a terminal child's inherited equations returns null.
	childInheritedAttributes[1] = new Lazy [NNameList.num_inh_attrs];
	childInheritedAttributes[3] = new Lazy [NNameList.num_inh_attrs];
}

	// Child Trans-inherited attributes
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[5][][];
	static {
	// Like the inherited tables, only the two NameList slots are allocated, here with one row per
	// NameList synthesized attribute.
	childTransInheritedAttributes[1] = new Lazy[NNameList.num_syn_attrs][];
	childTransInheritedAttributes[3] = new Lazy[NNameList.num_syn_attrs][];
}

	// Child Trans-inh decSites
	public static final Lazy[][] childTransDecSites = new Lazy[5][];
	static {
	childTransDecSites[1] = new Lazy[NNameList.num_syn_attrs];
	childTransDecSites[3] = new Lazy[NNameList.num_syn_attrs];
}

	// Local  attributes
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs]; 
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs]; 
	public static final boolean[] localIsForward = new boolean[num_local_attrs]; 

	// Local inherited attributes
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	// Local trans-inherited attributes
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	// Local trans-inh decSites
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
    
	// Inherited Context TypeVar
	public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1, -1};

	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	
	/**
	 * Each child field holds either a finished value or something Util.demand can evaluate. The
	 * getters below overwrite it with the forced result, so evaluation happens at most once per
	 * node.
	 */
	private Object child_kwd;
	private Object child_attrs;
	private Object child_on;
	private Object child_nts;
	private Object child_semi;

	/**
	 * The origin argument is accepted but never stored. The location annotation goes to the NAGDcl
	 * superclass together with the unique-invocation flag.
	 */
	public PpropagateOnNTListDcl_c(final NOriginInfo origin, boolean isUniqueInvocation, final Object c_kwd, final Object c_attrs, final Object c_on, final Object c_nts, final Object c_semi, Object a_silver_core_location) {
		super(isUniqueInvocation, a_silver_core_location);
		this.child_kwd = c_kwd;
		this.child_attrs = c_attrs;
		this.child_on = c_on;
		this.child_nts = c_nts;
		this.child_semi = c_semi;
		
	}

	/**
	 * The overloads below all reach the full constructor. The ones without a flag pass false, and
	 * the ones without an origin pass null.
	 */
	public PpropagateOnNTListDcl_c(final NOriginInfo origin, final Object c_kwd, final Object c_attrs, final Object c_on, final Object c_nts, final Object c_semi, Object a_silver_core_location) {
		this(origin, false, c_kwd, c_attrs, c_on, c_nts, c_semi, a_silver_core_location);
	}

	public PpropagateOnNTListDcl_c(boolean isUniqueInvocation, final Object c_kwd, final Object c_attrs, final Object c_on, final Object c_nts, final Object c_semi, Object a_silver_core_location) {
		this(null, isUniqueInvocation, c_kwd, c_attrs, c_on, c_nts, c_semi, a_silver_core_location);
	}

	public PpropagateOnNTListDcl_c(final Object c_kwd, final Object c_attrs, final Object c_on, final Object c_nts, final Object c_semi, Object a_silver_core_location) {
		this(null, c_kwd, c_attrs, c_on, c_nts, c_semi, a_silver_core_location);
	}

	/**
	 * Forces the keyword child, casts it to TPropagate_kwd, and caches the forced value in the
	 * field so later calls skip Util.demand's work. A ClassCastException here means the stored
	 * value was of the wrong kind.
	 */
	public final TPropagate_kwd getChild__G_4() {
		final TPropagate_kwd result = (TPropagate_kwd) Util.demand(child_kwd);
		child_kwd = result;
		return result;
	}

	public final NNameList getChild_attrs() {
		final NNameList result = (NNameList) Util.demand(child_attrs);
		child_attrs = result;
		return result;
	}

	public final TOn_kwd getChild__G_2() {
		final TOn_kwd result = (TOn_kwd) Util.demand(child_on);
		child_on = result;
		return result;
	}

	public final NNameList getChild_nts() {
		final NNameList result = (NNameList) Util.demand(child_nts);
		child_nts = result;
		return result;
	}

	public final TSemi_t getChild__G_0() {
		final TSemi_t result = (TSemi_t) Util.demand(child_semi);
		child_semi = result;
		return result;
	}


	/**
	 * Index-based access used by generic runtime code. It forces the child through its typed
	 * getter, and any index outside 0..4 yields null rather than an exception.
	 */
	@Override
	public Object getChild(final int i) {
		switch (i) {
		default:
			return null;
		case 0: return getChild__G_4();
		case 1: return getChild_attrs();
		case 2: return getChild__G_2();
		case 3: return getChild_nts();
		case 4: return getChild__G_0();
		}
	}

	/**
	 * Returns the raw stored child without forcing it, so a thunk may come back. This contrasts
	 * with getChild, which evaluates.
	 */
	@Override
	public Object getChildLazy(final int i) {
	    switch (i) {
	        default:
	            return null;
	        case i__G_4: return child_kwd;
	        case i_attrs: return child_attrs;
	        case i__G_2: return child_on;
	        case i_nts: return child_nts;
	        case i__G_0: return child_semi;
	    }
	}

	/**
	 * The switch has only a default branch, so every index yields null: no child of this
	 * production has a decoration site.
	 */
	@Override
	public Lazy getChildDecSite(final int i) {
	    switch (i) {
	        default:
	            return null;
	    }
	}

	public final int getNumberOfChildren() {
		return 5;
	}

	/**
	 * All of these accessors read the shared static tables. An index beyond the table size throws
	 * ArrayIndexOutOfBoundsException, and an unset slot returns null.
	 */
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}

	public Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}

	public Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}

	public Lazy[][] getLocalTransInheritedAttributes(final int i) {
		return localTransInheritedAttributes[i];
	}
	public Lazy[][] getChildTransInheritedAttributes(final int i) {
		return childTransInheritedAttributes[i];
	}
	public Lazy[] getLocalTransDecSites(final int i) {
		return localTransDecSites[i];
	}
	public Lazy[] getChildTransDecSites(final int i) {
		return childTransDecSites[i];
	}

	/**
	 * Rebuilds an undecorated copy. The terminal children and the location are reused as stored,
	 * while the two NameList children are swapped for the context's undecorated forms, so any
	 * decoration on them is dropped.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new silver.compiler.extension.autoattr.PpropagateOnNTListDcl_c(
			child_kwd,
			context.childUndecoratedLazy(i_attrs),
			child_on,
			context.childUndecoratedLazy(i_nts),
			child_semi,
			anno_silver_core_location
		);
	}

	/**
	 * Always true, so the runtime will call evalForward whenever an attribute lacks an equation
	 * here.
	 */
	public boolean hasForward() { return true; }

	// Forwards to the general form with an empty name list, located at the decorated term's location
	public Node evalForward(final DecoratedNode context) {
		// The name lists are taken decorated from the context and then undecorated lazily, so
		// nothing is computed until the forward tree needs it.
		return new PpropagateOnNTListDcl(
			false,
			Thunk.transformUndecorate(context.childDecoratedLazy(i_attrs)),
			Thunk.transformUndecorate(context.childDecoratedLazy(i_nts)),
			new common.Thunk<Object>(
			new common.Thunk.Evaluable<Object> () { 
					public final Object eval() {
					return
						new PprodNameListNil(
							false,
							new common.Thunk<Object>(
							new common.Thunk.Evaluable<Object> () { 
									public final Object eval() {
									// Finds the term that was decorated through the context and
									// reads its location annotation. This fails with
									// ClassCastException if that term is not an Alocation.
									return
										((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(
												new OriginContext(context.getNode(), null),
												context	))).getAnno_silver_core_location();
											
								}
							}));
					
				}
			}),
			new common.Thunk<Object>(
			new common.Thunk.Evaluable<Object> () { 
					// The same location lookup is repeated as the forward's own location
					// annotation, so the empty list and the forward tree report the same source
					// position.
					public final Object eval() {
					return
						((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(
								new OriginContext(context.getNode(), null),
								context	))).getAnno_silver_core_location();
					
				}
			}));
		
	}

	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}

	public Lazy getLocal(final int i) {
		return localAttributes[i];
	}

	public Lazy getLocalDecSite(final int i) {
		return localDecSites[i];
	}

	public boolean getLocalIsForward(final int i) {
		return localIsForward[i];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	public String getName() {
		return "silver:compiler:extension:autoattr:propagateOnNTListDcl_c";
	}

	/**
	 * Checks each child in turn against its expected type. Every getter here forces its child, so
	 * a single getType call evaluates all five children. A failed unification throws
	 * SilverInternalError, which is wrapped into a TraceException naming the failing child; either
	 * way the result is always AGDcl.
	 */
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:autoattr:Propagate_kwd"), Reflection.getType(getChild__G_4()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:autoattr:propagateOnNTListDcl_c'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:NameList"), Reflection.getType(getChild_attrs()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'attrs' of production 'silver:compiler:extension:autoattr:propagateOnNTListDcl_c'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:On_kwd"), Reflection.getType(getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:autoattr:propagateOnNTListDcl_c'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:NameList"), Reflection.getType(getChild_nts()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'nts' of production 'silver:compiler:extension:autoattr:propagateOnNTListDcl_c'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:autoattr:propagateOnNTListDcl_c'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}

	public final RTTIManager.Prodleton<PpropagateOnNTListDcl_c> getProdleton() {
		return prodleton;
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PpropagateOnNTListDcl_c> {
		/**
		 * Builds the node from a reflected AST. The checks run in this order: the requested result
		 * type must unify with AGDcl, there must be exactly 5 child ASTs, and the annotation names
		 * must equal exactly ["silver:core:location"] by length, order and content. Only then are
		 * children reified in slot order.
		 */
		public PpropagateOnNTListDcl_c reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);

			int ia_silver_core_location = 0;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString()
					+ ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:propagateOnNTListDcl_c AST.");
			}
			if (childASTs.length != 5) {
				throw new SilverError("Production silver:compiler:extension:autoattr:propagateOnNTListDcl_c expected 5 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames
			= new String[]{"silver:core:location"};

			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:autoattr:propagateOnNTListDcl_c expected " + Util.namesToString(expectedAnnotationNames, "no") +  " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_kwd = null;
			Object c_attrs = null;
			Object c_on = null;
			Object c_nts = null;
			Object c_semi = null;
			Object a_silver_core_location = null;

			try {
				// Each child is reified against its declared type. A failure is rethrown with the
				// child's name, the total count 5 and its slot index. For example, a bad attrs AST
				// reports name "attrs" and index 1.
				c_kwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:Propagate_kwd"), childASTs[0]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOnNTListDcl_c", "_G_4", 5, 0, e);
			}
			try {
				c_attrs = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:NameList"), childASTs[1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOnNTListDcl_c", "attrs", 5, 1, e);
			}
			try {
				c_on = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[2]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOnNTListDcl_c", "_G_2", 5, 2, e);
			}
			try {
				c_nts = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:NameList"), childASTs[3]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOnNTListDcl_c", "nts", 5, 3, e);
			}
			try {
				c_semi = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[4]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOnNTListDcl_c", "_G_0", 5, 4, e);
			}

			try {
				// Index 0 is valid here because the earlier annotation-name check guarantees
				// exactly one annotation AST.
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:propagateOnNTListDcl_c", "silver:core:location", e);
			}
			return new PpropagateOnNTListDcl_c(c_kwd, c_attrs, c_on, c_nts, c_semi, a_silver_core_location);
		}

		/**
		 * Reads children from _c positions 0 through 4, then resets the counter and reads the
		 * location from _a position 0. Callers must supply at least five children and one
		 * annotation, because nothing is checked beyond Java's own bounds errors.
		 */
		public PpropagateOnNTListDcl_c constructDirect(final Object[] _c, final Object[] _a) {
			int _i = 0;
			Object c_kwd = _c[_i];
			_i++;
			
			Object c_attrs = _c[_i];
			_i++;
			
			Object c_on = _c[_i];
			_i++;
			
			Object c_nts = _c[_i];
			_i++;
			
			Object c_semi = _c[_i];
			_i++;
			
			_i = 0;
			Object a_silver_core_location = _a[_i];
			_i++;
			
			return new PpropagateOnNTListDcl_c(c_kwd, c_attrs, c_on, c_nts, c_semi, a_silver_core_location);
		}

		public String getName() {
			return "silver:compiler:extension:autoattr:propagateOnNTListDcl_c";
		}

		public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
			return NAGDcl.nonterminalton;
		}

		/**
		 * Human-readable signature of the production, with children in the same order as the slot
		 * constants.
		 */
		public String getTypeUnparse() {
			return "top::AGDcl ::= 'propagate' attrs::NameList 'on' nts::NameList ';' ";
		}

		public int getChildCount() {
			return 5;
		}

		public String[] getChildTypes() {
			return childTypes;
		}

		public int getAnnoCount() {
			return 1;
		}

		public String[] getOccursInh() {
			return occurs_inh;
		}

    	public Lazy[][] getChildInheritedAttributes() {
    		return childInheritedAttributes;
    	}
	}

	public static final NodeFactory<NAGDcl> factory = new Factory();

	public static final RTTIManager.Prodleton<PpropagateOnNTListDcl_c> prodleton = new Prodleton();

	public static final class Factory extends NodeFactory<NAGDcl> {
		/**
		 * The origin context is not used. The node is built through the constructor that passes a
		 * null origin and a false unique-invocation flag.
		 */
		public final NAGDcl invoke(final OriginContext _ctx, final Object[] _c, final Object[] _a) {
			return new PpropagateOnNTListDcl_c(_c[0], _c[1], _c[2], _c[3], _c[4], _a[0]);
		}

		public final AppTypeRep getType() {
			// Starts from a five-argument function type with one named parameter, location. It
			// then applies the five child types, the Location type and finally the AGDcl result
			// type, innermost first, in constructor argument order.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5,
				new String[]{
								
								"location"
				}), new BaseTypeRep("silver:compiler:extension:autoattr:Propagate_kwd")), new BaseTypeRep("silver:compiler:definition:core:NameList")), new BaseTypeRep("silver:compiler:definition:core:On_kwd")), new BaseTypeRep("silver:compiler:definition:core:NameList")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}

		public final String toString() {
			return "silver:compiler:extension:autoattr:propagateOnNTListDcl_c";
		}
	}

	static void initProductionAttributeDefinitions() {
		{
			// Installs the unparse equation in the shared synthesized table. This must run before
			// any instance's unparse is demanded, or that slot is still null.
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					// Concatenates the keyword, the attrs unparse, " on ", the nts unparse and
					// ";". For example, if attrs unparses to "a, b" and nts to "Expr", the result
					// is "propagate a, b on Expr;". Both lists are decorated in this context when
					// demanded.
					return
						new StringCatter(
							new StringCatter("propagate "),
							new StringCatter(
								((StringCatter) context.childDecorated(i_attrs).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NameList)),
								new StringCatter(
									new StringCatter(" on "),
									new StringCatter(
										((StringCatter) context.childDecorated(i_nts).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NameList)),
										new StringCatter(";")))));
				}
			};
		}
			}
}
