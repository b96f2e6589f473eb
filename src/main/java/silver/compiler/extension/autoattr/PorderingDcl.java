/*
 * Holds an attribute-declaration entry of the AttributeDclInfo nonterminal, built from three
 * strings (inh, keySyn, syn) plus a source-grammar and source-location annotation. The child
 * values may arrive unevaluated; the getters force them on first use and cache the result back
 * into the field. All attribute equations live in static Lazy tables that every instance shares,
 * and initProductionAttributeDefinitions fills the synthesized table. Those equations report syn
 * as the full name, an Int type scheme and a synthesized kind, compare all three strings for
 * equality, and build dispatch functions, one of which captures inh and keySyn. Instances come
 * from the constructors, from Factory.invoke with positional arrays, or from Prodleton via reify
 * (from an AST) or constructDirect.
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
import common.PatternLazy;
import common.RTTIManager;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;

import silver.compiler.definition.env.NAttributeDclInfo;
import silver.core.Isilver_core_Eq_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;

public final class  PorderingDcl extends silver.compiler.definition.env.NAttributeDclInfo
       {


	/**
	 * Child positions. These match the order of the children arrays read by Factory.invoke and
	 * constructDirect, and the childAsIs(0), (1) and (2) reads in the equality pattern.
	 */
	public static final int i_inh = 0;
	public static final int i_keySyn = 1;
	public static final int i_syn = 2;
	/**
	 * There is one slot per child, and all are null. The children are String-valued, as getType
	 * and reify both check.
	 */
	public static final String[] childTypes = { null, null, null }; /* none */
	
	/**
	 * This size, taken from Init, sets the length of every per-local table below. Because the
	 * tables are static, all instances share them.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_orderingDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	/**
	 * These static tables are indexed by attribute number and shared by every instance. In this
	 * code only synthesizedAttributes is filled, by initProductionAttributeDefinitions; the slots
	 * of the others are left null.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NAttributeDclInfo.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NAttributeDclInfo.num_syn_attrs];
	/**
	 * There is one row per child, three in all, and each row stays null here.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
	public static final Lazy[][] childTransDecSites = new Lazy[3][];
	
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PorderingDcl.num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[PorderingDcl.num_local_attrs][];
	/**
	 * Each of the three children gets -1.
	 */
	public static final int[] childInhContextTypeVars = { -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[PorderingDcl.num_local_attrs];
	
	
	/**
	 * Each field holds either a pending value or, after its getter has run once, the forced
	 * StringCatter, so later reads skip evaluation.
	 */
	private Object child_inh;
	private Object child_keySyn;
	private Object child_syn;

	
	/**
	 * The two annotation values go to the superclass constructor. The three children are stored as
	 * given, without being forced.
	 */
	public PorderingDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_inh, final Object c_keySyn, final Object c_syn, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		super(isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		child_inh = c_inh;
		child_keySyn = c_keySyn;
		child_syn = c_syn;
	}
	/**
	 * The shorter constructors chain to this one. A missing origin becomes null and a missing
	 * isUniqueInvocation becomes false.
	 */
	public PorderingDcl(final NOriginInfo origin, final Object c_inh, final Object c_keySyn, final Object c_syn, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) { this(origin, false, c_inh, c_keySyn, c_syn, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation); }
	public PorderingDcl(final boolean isUniqueInvocation, final Object c_inh, final Object c_keySyn, final Object c_syn, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) { this(null, isUniqueInvocation, c_inh, c_keySyn, c_syn, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation); }
	public PorderingDcl(final Object c_inh, final Object c_keySyn, final Object c_syn, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) { this(null, c_inh, c_keySyn, c_syn, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation); }
	
	
	
	
	
	
	/**
	 * common.Util.demand forces a pending value, and the cast requires that the result be a
	 * StringCatter. The write-back means the thunk is evaluated at most once through this getter.
	 */
	public final common.StringCatter getChild_inh() {
		final common.StringCatter result;
		result = (common.StringCatter) common.Util.demand(child_inh);
		child_inh = result;
		return result;
	}
	
	
	
	
	public final common.StringCatter getChild_keySyn() {
		final common.StringCatter result;
		result = (common.StringCatter) common.Util.demand(child_keySyn);
		child_keySyn = result;
		return result;
	}
	
	
	
	
	public final common.StringCatter getChild_syn() {
		final common.StringCatter result;
		result = (common.StringCatter) common.Util.demand(child_syn);
		child_syn = result;
		return result;
	}
	
	
	

	/**
	 * This forces the child through its getter. Any index other than 0, 1 or 2 returns null
	 * instead of throwing.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
			
			case i_inh: return getChild_inh();
			case i_keySyn: return getChild_keySyn();
			case i_syn: return getChild_syn();
			default: return null;
		}
	}
	
	/**
	 * This returns the stored object as it is, which may still be unforced. The equality and
	 * dispatcher equations use this path so they can pass children along without evaluating them.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			
			case i_inh: return child_inh;
			case i_keySyn: return child_keySyn;
			case i_syn: return child_syn;
			default: return null;
		}
	}

	/**
	 * No child has a decoration site, so every index falls through to null.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
			
			
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 3;
	}

	/**
	 * This is a plain lookup in the shared table. A key outside the table's bounds throws
	 * ArrayIndexOutOfBoundsException, and a slot that initProductionAttributeDefinitions never set
	 * returns null.
	 */
	@Override
	public Lazy getSynthesized(final int key) {
		return synthesizedAttributes[key];
	}

	
	
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}
	
	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}

	@Override
	public Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}
	
	@Override
	public Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}

	/**
	 * The node carries no decoration state of its own, so undecorating yields the same instance.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return this;
	}
	
	/**
	 * Returning false here is what lets the equality pattern loop stop at this node instead of
	 * following a forward. evalForward is therefore only reachable by mistake.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:autoattr:orderingDcl erroneously claimed to forward");
	}
	
	@Override
	public Lazy getForwardInheritedAttributes(final int key) {
		return forwardInheritedAttributes[key];
	}

	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}

	@Override
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	
	@Override
	public String getName() {
		return "silver:compiler:extension:autoattr:orderingDcl";
	}
	

	/**
	 * All three children are forced, so calling this evaluates any pending child values. Each
	 * runtime type must unify with String; a failure is wrapped in a TraceException that names the
	 * child being checked.
	 */
	@Override
	public final common.TypeRep getType() {
		
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_inh())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException(
				"While constructing type of child 'inh' of production 'silver:compiler:extension:autoattr:orderingDcl'", e);
		}
		
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_keySyn())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException(
				"While constructing type of child 'keySyn' of production 'silver:compiler:extension:autoattr:orderingDcl'", e);
		}
		
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_syn())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException(
				"While constructing type of child 'syn' of production 'silver:compiler:extension:autoattr:orderingDcl'", e);
		}
		
		return new common.BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
	}
	
	/**
	 * This must run before getSynthesized is asked for any of the keys below; until then those
	 * slots return null. Each entry is a Lazy that reads the decorated node passed to eval.
	 */
	static void initProductionAttributeDefinitions() {
		
// The full name is the syn child, returned without being forced.
synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
	public final Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		return context.childAsIs(i_syn)
															;
	}
};
// The key is a constant equal to the production name, so every orderingDcl instance produces the
// same compare key whatever its strings.
synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_compareKey__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
	public final Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		return new common.StringCatter(
			"silver:compiler:extension:autoattr:orderingDcl")
															;
	}
};
// Equality reads the compareTo inherited attribute, walks that node's forward chain until it finds
// an orderingDcl, and then compares inh, keySyn and syn pairwise with String equality. Because &&
// short-circuits, ("a","b","c") against ("x","b","c") stops after the first comparison and yields
// false; ("a","b","c") against ("a","b","d") reaches the third comparison and yields false.
synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
	public final Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		return new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
			public final Boolean eval() {
				// Reading compareTo is deferred in a thunk and happens only when the pattern
				// starts evaluating at the end of this expression.
				final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new common.Thunk.Evaluable<DecoratedNode>() {
					public final DecoratedNode eval() {
						return (DecoratedNode)(context).inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo);
					}
				});
				final Thunk<Boolean> matchFail = new Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
					public final Boolean eval() {
						// The error is only wrapped in a thunk that is never demanded, so a failed match yields false.
						new Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
							public final Boolean eval() {
								return (Boolean) common.Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null),
									new common.StringCatter("Error: pattern match failed at silver:compiler:extension:autoattr Equality.sv:40:8\n")));
							}
						});
						return false;
					}
				});
				// scrutineeIter starts at the compareTo node. Each pass either matches, gives up,
				// or moves one step along the forward chain.
				return new PatternLazy<DecoratedNode, Boolean>() { public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) { while(true) { final common.DecoratedNode
				scrutinee;
				scrutinee = scrutineeIter;
				{ final Node scrutineeNode;
					// The test is on the undecorated node's class, so only another orderingDcl can
					// match. Any other production either forwards onward or fails.
					scrutineeNode = scrutinee.getNode(); if(scrutineeNode instanceof silver.compiler.extension.autoattr.PorderingDcl) {
// The other node's children are bound lazily by position. If an earlier comparison is false, the
// later children are never read.
final Thunk<StringCatter> pvInh = new Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {
			public final StringCatter eval() {
					return (StringCatter) scrutinee.childAsIs(0); }});
final Thunk<StringCatter> pvKeySyn = new Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {
			public final StringCatter eval() {
					return (StringCatter) scrutinee.childAsIs(1); }});
final Thunk<StringCatter> pvSyn = new Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {
			public final StringCatter eval() {
					return (StringCatter) scrutinee.childAsIs(2); }});
// Each comparison pairs this node's unforced child with the matching pattern variable, in the
// fixed order inh, keySyn, syn.
return (Boolean) new Isilver_core_Eq_String().getMember_eq().invoke(new OriginContext(context.getNode(), null),
						new Object[]{context.childAsIsLazy(i_inh), pvInh}, null)
					&& (Boolean) new Isilver_core_Eq_String().getMember_eq().invoke(new OriginContext(context.getNode(), null),
						new Object[]{context.childAsIsLazy(i_keySyn), pvKeySyn}, null)
					&& (Boolean) new Isilver_core_Eq_String().getMember_eq().invoke(new OriginContext(context.getNode(), null),
						new Object[]{context.childAsIsLazy(i_syn), pvSyn}, null);
} 
						} if(!scrutineeIter.getNode().hasForward()) {
							// A node that neither matches nor forwards ends the search. matchFail
							// returns false.
							return matchFail.eval(); 
						}
						// Forwarding the scrutinee lets a production that forwards to an
						// orderingDcl still compare equal.
						scrutineeIter = scrutineeIter.forward(); 
					} 
				} }.eval(context, ((DecoratedNode) matchExpr.eval())); 		}}).eval();
	}
};
// The type scheme is monomorphic with Int as its type, and the Int value is built only when the
// thunk is demanded.
synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
	public final Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		return new silver.compiler.definition.type.PmonoType(
			false, new Thunk(new common.Thunk.Evaluable() {
			public final Object eval() {
					return new silver.compiler.definition.type.PintType(false)
					;
				}
			}))
															;
	}
};
// This declaration always reports itself as synthesized.
synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
	public final Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		return true
															;
	}
};
// The handler is PsynDecoratedAccessHandler's factory turned into a function value by
// invokeNamedPartial with index 0 and no named arguments.
synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
	public final Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		return ((NodeFactory)silver.compiler.definition.core.PsynDecoratedAccessHandler.factory).invokeNamedPartial(
			new int[] { 0 }, null, null)
															;
	}
};
// The same decorated-access function is wrapped as the one supplied argument of
// PaccessBounceDecorate. It is held in a thunk, so it is built only if demanded.
synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
	public final Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		return ((NodeFactory)silver.compiler.definition.core.PaccessBounceDecorate.factory).invokePartial(
			new int[] { 0 }, new Object[] { new Thunk(new common.Thunk.Evaluable() {
			public final Object eval() {
					return ((NodeFactory)silver.compiler.definition.core.PsynDecoratedAccessHandler.factory).invokeNamedPartial(
						new int[] { 0 }, null, null)
					;
				}
			})
		 })
															;
	}
};
// Attribute definitions are routed to PsynthesizedAttributeDef, built the same way as the
// decorated-access handler.
synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
	public final Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		return ((NodeFactory)silver.compiler.definition.core.PsynthesizedAttributeDef.factory).invokeNamedPartial(
			new int[] { 0 }, null, null)
															;
	}
};
// Attribution is routed to PdefaultAttributionDcl in the same partial-application form.
synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
	public final Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		return ((NodeFactory)silver.compiler.definition.core.PdefaultAttributionDcl.factory).invokeNamedPartial(
			new int[] { 0 }, null, null)
															;
	}
};
// PpropagateOrdering receives this node's inh and keySyn children, unforced, at argument positions
// 0 and 1. The syn child is not passed, and the result is then turned into a function value by
// invokeNamedPartial.
synthesizedAttributes[Init.silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
	public final Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		return ((NodeFactory)((NodeFactory)silver.compiler.extension.autoattr.PpropagateOrdering.factory).invokePartial(
			new int[] { 0, 1 }, new Object[] { context.childAsIsLazy(i_inh), context.childAsIsLazy(i_keySyn) }))
															.invokeNamedPartial(
			new int[] { 0 }, null, null)
															;
	}
};
		
	}
	
	/**
	 * This single shared instance is what getProdleton returns to the runtime reflection code.
	 */
	public static final RTTIManager.Prodleton<PorderingDcl> prodleton = new Prodleton();
	
	public static final class Prodleton extends common.RTTIManager.Prodleton<PorderingDcl> {
		public Prodleton() {}
		
		/**
		 * The checks run in this order: the result type must unify with AttributeDclInfo, there
		 * must be exactly 3 child ASTs, and the annotation names must match. After that the
		 * children are reified as String and the annotations as String and Location. Each failure
		 * names the production and the child or annotation involved.
		 */
		@Override
		public PorderingDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This check only runs when JVM assertions are enabled; otherwise mismatched lengths
			// reach the name comparison below.
			assert(annotationNames.length == annotationASTs.length);
			final int ia_silver_compiler_definition_env_sourceGrammar = 0;
			final int ia_silver_compiler_definition_env_sourceLocation = 1;
			
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
			if(!TypeRep.unify(resultType, givenType))
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:orderingDcl AST.");
			if(childASTs.length != 3)
				throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:orderingDcl expected 3 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
			// Arrays.equals is order-sensitive, so the names must come in exactly the order
			// sourceGrammar then sourceLocation.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:orderingDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			
			final Object c_inh;
			try { c_inh = common.Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]); }
			catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:orderingDcl", "inh", 3, 0, e); }
			
			final Object c_keySyn;
			try { c_keySyn = common.Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]); }
			catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:orderingDcl", "keySyn", 3, 1, e); }
			
			final Object c_syn;
			try { c_syn = common.Reflection.reify(rules, new BaseTypeRep("String"), childASTs[2]); }
			catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:orderingDcl", "syn", 3, 2, e); }
			
			final Object a_silver_compiler_definition_env_sourceGrammar;
			try { a_silver_compiler_definition_env_sourceGrammar = common.Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]); }
			catch(common.exceptions.SilverException e) { throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:orderingDcl", "silver:compiler:definition:env:sourceGrammar", e); }
			
			final Object a_silver_compiler_definition_env_sourceLocation;
			try { a_silver_compiler_definition_env_sourceLocation = common.Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]); }
			catch(common.exceptions.SilverException e) { throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:orderingDcl", "silver:compiler:definition:env:sourceLocation", e); }
			
			return new PorderingDcl(c_inh, c_keySyn, c_syn, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		}
		
		@Override
		public PorderingDcl constructDirect(Object[] children, Object[] annos) {
			int counter;
			
			counter = 0;
			final Object c_inh = children[counter];
			counter += 1;
			final Object c_keySyn = children[counter];
			counter += 1;
			final Object c_syn = children[counter];
			counter += 1;
			
			counter = 0;
			final Object a_silver_compiler_definition_env_sourceGrammar = annos[counter];
			counter += 1;
			final Object a_silver_compiler_definition_env_sourceLocation = annos[counter];
			counter += 1;
			
			return new PorderingDcl(c_inh, c_keySyn, c_syn, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:extension:autoattr:orderingDcl";
		}
		
		@Override
		public RTTIManager.Nonterminalton<NAttributeDclInfo> getNonterminalton() {
			return NAttributeDclInfo.nonterminalton;
		}
		

		
		@Override
		public String getTypeUnparse() {
			// This is the human-readable signature: one AttributeDclInfo built from three String
			// children.
			return "top::AttributeDclInfo ::= inh::String keySyn::String syn::String ";
		}

		
		@Override
		public int getChildCount() {
			return 3;
		}

		@Override
		public int getAnnoCount() {
			return 2;
		}

		
		/**
		 * This exposes the occurs_inh array that the class inherits.
		 */
		public String[] getOccursInh() {
			return occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	
	@Override
	public RTTIManager.Prodleton<PorderingDcl> getProdleton() {
		return prodleton; 
	}

	/**
	 * This shared factory builds instances when the production is invoked as a function value.
	 */
	public static final NodeFactory<NAttributeDclInfo> factory = new Factory();

	public static final class Factory extends NodeFactory<NAttributeDclInfo> {
		public Factory() {}

		@Override
		public final NAttributeDclInfo invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Children and annotations are read by fixed position: children[0..2] are inh, keySyn
			// and syn, and annotations[0] and [1] are sourceGrammar and sourceLocation.
			return new PorderingDcl(children[0], children[1], children[2], annotations[0], annotations[1]);
		}
		
		/**
		 * The function type is built by nested application. FunctionTypeRep(3, names) declares
		 * three positional parameters and two named ones, and the arguments applied are, in order,
		 * String, String, String, then String for sourceGrammar and Location for sourceLocation.
		 * The outermost application gives AttributeDclInfo as the result.
		 */
		@Override
		public final AppTypeRep getType() {
			return new AppTypeRep(
				new AppTypeRep(new AppTypeRep(
					new AppTypeRep(new AppTypeRep(
					new AppTypeRep(
					new FunctionTypeRep(3,new String[]{"sourceGrammar","sourceLocation"}), /* Child/input/function type. */
						new BaseTypeRep("String")),
						new BaseTypeRep("String")),
						new BaseTypeRep("String")),
						new BaseTypeRep("String")),
						new BaseTypeRep("silver:core:Location")),

					/* Next type is the production node's type here. */
					new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"));
		}
		
		@Override
		public final String toString() {
			return "silver:compiler:extension:autoattr:orderingDcl";
		}
	}
}
