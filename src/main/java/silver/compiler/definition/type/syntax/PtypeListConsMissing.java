/*
 * Builds and evaluates a node for a list of type arguments whose first entry is an underscore
 * placeholder for a missing argument, followed by a tail list. The two children are stored as
 * possibly unevaluated values and are replaced by their results the first time they are demanded.
 * The static attribute tables are shared by every instance: initProductionAttributeDefinitions
 * fills them, and the getter overrides read them. Every synthesized result comes from the tail
 * child, and the tail inherits this node's argument kinds minus the first. Prodleton rebuilds a
 * node from an AST after checking it, and Factory builds one straight from argument arrays.
 */
package silver.compiler.definition.type.syntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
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

import silver.compiler.definition.core.TUnderScore_t;
import silver.compiler.definition.type.NKind;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Perror;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

public final class PtypeListConsMissing extends NTypeExprs {
	/**
	 * Child index 0 is the underscore token and index 1 is the tail list; getChild, the attribute
	 * equations and reify all use this order.
	 */
	public static final int i__G_1 = 0;
	public static final int i_list = 1;
	/**
	 * Index 0, the underscore token, has no nonterminal type name, so only the list child gets an
	 * entry.
	 */
	public static final String[] childTypes = new String[] { null, "silver:compiler:definition:type:syntax:TypeExprs" };
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_typeListConsMissing;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * The tables from here down are static, so every node of this production shares one set of
	 * equations, filled once by initProductionAttributeDefinitions.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NTypeExprs.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NTypeExprs.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds either a thunk or the demanded value; getChild__G_1 overwrites it with the result, so
	 * later reads see the evaluated token.
	 */
	private Object child_underscore;
	private Object child_list;
	static { childInheritedAttributes[1] = new Lazy[NTypeExprs.num_inh_attrs]; childTransInheritedAttributes[1] = new Lazy[NTypeExprs.num_syn_attrs][]; childTransDecSites[1] = new Lazy[NTypeExprs.num_syn_attrs]; }

	/**
	 * The origin argument is accepted but not stored; only the uniqueness flag and the location
	 * annotation go to the superclass.
	 */
	public PtypeListConsMissing(final NOriginInfo origin, boolean isUniqueInvocation, final Object c_underscore, final Object c_list, final Object a_silver_core_location) {
		super(isUniqueInvocation, a_silver_core_location);

		this.child_underscore = c_underscore;
		this.child_list = c_list;
	}

	/**
	 * Passes isUniqueInvocation as false.
	 */
	@SuppressWarnings("unused")
	public PtypeListConsMissing(final NOriginInfo origin, final Object c_underscore, final Object c_list, final Object a_silver_core_location) {
		this(origin, false, c_underscore, c_list, a_silver_core_location);
	}

	/**
	 * Passes a null origin.
	 */
	@SuppressWarnings("unused")
	public PtypeListConsMissing(boolean isUniqueInvocation, final Object c_underscore, final Object c_list, final Object a_silver_core_location) {
		this(null, isUniqueInvocation, c_underscore, c_list, a_silver_core_location);
	}

	/**
	 * Combines both defaults: null origin and a non-unique invocation.
	 */
	@SuppressWarnings("unused")
	public PtypeListConsMissing(final Object c_underscore, final Object c_list, final Object a_silver_core_location) {
		this(null, c_underscore, c_list, a_silver_core_location);
	}

	/**
	 * Util.demand forces a thunk if one is stored, and the result is written back so the value is
	 * computed at most once per node.
	 */
	public final TUnderScore_t getChild__G_1() {
		TUnderScore_t result = (TUnderScore_t) Util.demand(this.child_underscore);
		this.child_underscore = result;
		return result;
	}
	public final NTypeExprs getChild_list() {
		NTypeExprs result = (NTypeExprs) Util.demand(this.child_list);
		this.child_list = result;
		return result;
	}
	/**
	 * Any index other than 0 or 1 returns null instead of throwing.
	 */
	@Override
	public Object getChild(final int i) {
		switch(i) {
		case 0: return getChild__G_1();
		case 1: return getChild_list();
		default: return null;
		}
	}
	/**
	 * Returns the stored field as it stands, which is still a thunk unless the matching getter has
	 * already run.
	 */
	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
		case 0: return this.child_underscore;
		case 1: return this.child_list;
		default: return null;
		}
	}
	/**
	 * Neither child has a decoration site, so every index gives null.
	 */
	@Override
	public Lazy getChildDecSite(final int i) {
		switch(i) {
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int i) { return localInheritedAttributes[i]; }
	@Override
	public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int i) { return localTransInheritedAttributes[i]; }
	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int i) { return childTransInheritedAttributes[i]; }
	@Override
	public Lazy[] getLocalTransDecSites(final int i) { return localTransDecSites[i]; }
	@Override
	public Lazy[] getChildTransDecSites(final int i) { return childTransDecSites[i]; }
	/**
	 * The copy reuses the underscore field as stored, takes the list child in undecorated form
	 * from the context, and keeps the same location annotation.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new PtypeListConsMissing(
			this.child_underscore,
			context.childUndecoratedLazy(i_list),
			this.anno_silver_core_location
		);
	}
	/**
	 * The production defines all its attributes itself, so evalForward below is never reached
	 * through normal dispatch.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Production silver:compiler:definition:type:syntax:typeListConsMissing erroneously claimed to forward"); }
	@Override
	public Lazy getForwardInheritedAttributes(final int i) { return forwardInheritedAttributes[i]; }

	@Override
	public Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	@Override
	public Lazy getLocalDecSite(final int i) { return localDecSites[i]; }
	@Override
	public boolean getLocalIsForward(final int i) { return localIsForward[i]; }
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
		return "silver:compiler:definition:type:syntax:typeListConsMissing";
	}
	/**
	 * Calling this forces both children. Each child's runtime type is unified with its declared
	 * type, and a failure is wrapped in a TraceException that names the child.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:UnderScore_t"), Reflection.getType(getChild__G_1()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException __se) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:type:syntax:typeListConsMissing'", __se);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExprs"), Reflection.getType(getChild_list()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException __se) {
			throw new TraceException("While constructing type of child 'list' of production 'silver:compiler:definition:type:syntax:typeListConsMissing'", __se);
		}
		return new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExprs");
	}

	/**
	 * Until this runs, the synthesized and inherited table lookups return null for these
	 * attributes.
	 */
	static void initProductionAttributeDefinitions() {
		// Unparse puts "_ " in front of the tail's unparse. For example, a tail that unparses as
		// "Integer" gives "_ Integer".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExprs] = new Lazy() { @Override public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null) , new Object[]{  new StringCatter("_ "),  context.childDecoratedSynthesizedLazy(i_list, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExprs) }, null );
		}};
		// The placeholder adds no type, so the types list is exactly the tail's list.
		synthesizedAttributes[Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_TypeExprs] = new Lazy() { @Override public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_list).synthesized(Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_TypeExprs);
		}};
		// Counts this placeholder on top of the tail's count. For example, a tail reporting 1
		// gives 2.
		synthesizedAttributes[Init.silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_TypeExprs] = new Lazy() { @Override public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
				return ((Integer)context.childDecorated(i_list).synthesized(Init.silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_TypeExprs)).intValue() + 1 ;
		}};
		// The underscore names no variables, so the free variables come only from the tail.
		synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_TypeExprs] = new Lazy() { @Override public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_list).synthesized(Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_TypeExprs);
		}};
		// The tail inherits this node's appArgKinds with its first element removed, because the
		// placeholder uses up that kind. For example, a list of kinds [k1, k2] passes [k2] to the
		// tail.
		childInheritedAttributes[1][Init.silver_compiler_definition_type_syntax_appArgKinds__ON__silver_compiler_definition_type_syntax_TypeExprs] = new Lazy() { @Override public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
		return (new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { @Override public final ConsCell eval() {
		// compute value from match scrutinee
		final Thunk<ConsCell> matchExpr = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { @Override public final ConsCell eval() {
			return (ConsCell) context.inherited(Init.silver_compiler_definition_type_syntax_appArgKinds__ON__silver_compiler_definition_type_syntax_TypeExprs);
		}});
		// then match
		return (new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { @Override public final ConsCell eval() {
		// match failure code
		final Thunk<ConsCell> matchFail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { @Override public final ConsCell eval() {return (ConsCell) Util.<ConsCell>uncheckedCast((Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:definition:type:syntax TypeExpr.sv:549:4\n") ))); }});
		// match logic
		return new PatternLazy<ConsCell, ConsCell>(){ @Override public final ConsCell eval(final DecoratedNode context, ConsCell scrutineeIter) {ConsCell scrutinee = scrutineeIter;
		// Non-empty case: the head is bound lazily but never forced, and the result is the tail of
		// the kind list.
		if (!scrutineeIter.nil()) {
		final Thunk<NKind> pat__ts0 = new Thunk<NKind>(new Thunk.Evaluable<NKind>() { @Override public final NKind eval() {
			return (NKind) scrutinee.head();
		}});
		final Thunk<ConsCell> svPvT = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { @Override public final ConsCell eval() {
			return (ConsCell) scrutinee.tail();
		}});
		return (new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { @Override public final ConsCell eval() {
		// Load failure for continuation
		final Thunk<ConsCell> matchFailInner = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { @Override public final ConsCell eval() {return (ConsCell) matchFail.eval() ; }});
		// the rule (leaf)
		return (new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { @Override public final ConsCell eval() {
		new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { @Override public final ConsCell eval() {return (ConsCell) matchFailInner.eval() ; }});
		return (new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { @Override public final ConsCell eval() {
		final Thunk<ConsCell> t = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { @Override public final ConsCell eval() { return svPvT.eval(); }});
		return t.eval();
		 }})).eval();
		 }})).eval();
		 }})).eval();
		 }
		// An empty kind list gives an empty list rather than an error, so a placeholder with no
		// kinds left does not fail here.
		if (scrutinee.nil()) {
		return ConsCell.nil;
		}
			return matchFail.eval();
		 }}.eval(context, (ConsCell) matchExpr.eval())/* scrutinee */;
		 }})).eval();
		 }})).eval();
		}};
		// The errors attribute is a collection, so the container is created only if no other
		// definition created it first, and this production then adds its own piece.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExprs] == null) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExprs] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExprs);
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExprs]).addPiece(new Lazy() { @Override public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
				// Adds an error when the tail's types list has length greater than 0, meaning a
				// real argument follows a missing one. For example, "_ Integer" has a tail whose
				// types have length 1, so it reports an error. If the tail yields no types, the
				// piece is an empty list.
				return (((Boolean)new Isilver_core_Ord_Integer().getMember_gt().invoke(new OriginContext(context.getNode(), null) , new Object[]{  new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
				return (((NodeFactory<Object>)Util.<Object>uncheckedCast(new Isilver_core_Length_List_a0().getMember_length() ))).invoke(new OriginContext(context.getNode(), null) , new Object[]{  context.childDecoratedSynthesizedLazy(i_list, Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_TypeExprs) }, null );
		}}),  Integer.valueOf(0) }, null )).booleanValue()) ? Pcons.invoke(new OriginContext(context.getNode(), null) , new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
				// The error is located at the underscore token, which is read as is without
				// decoration.
				return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,  ((TUnderScore_t)context.childAsIs(i__G_1)).location, new StringCatter("Missing type argument cannot be followed by a provided argument") );
		}}),  ConsCell.nil ) :  ConsCell.nil;
		}});
	}

	/**
	 * Builds nodes from reflected ASTs. It checks the result type, the child count and the
	 * annotation names before reifying anything.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PtypeListConsMissing> {
		@Override
		public PtypeListConsMissing reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Only checked when Java assertions are enabled, so mismatched array lengths can
			// otherwise reach the annotation step.
			assert (annotationNames.length == annotationASTs.length);
			
			// First, process annotations.
			int ia_silver_core_location = 0;

			// Second, we expect the resulting type to be able to unify with NTypeExprs:
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExprs");
			// The requested type must unify with TypeExprs, otherwise reify throws SilverError
			// before looking at any children.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:typeListConsMissing AST.");
			}
			
			// Third, check child count
			if(childASTs.length != 2) {
				throw new SilverError("Production silver:compiler:definition:type:syntax:typeListConsMissing expected 2 child(ren), but got " + childASTs.length + ".");
			}

			// Fourth, ensure we have all the annotations we need:
			final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			// Arrays.equals needs exactly one annotation, the location, in this position; a
			// missing or extra name throws.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:type:syntax:typeListConsMissing expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			
			// Fifth, reify children:
			Object c_underscore = null;
			// Child 0 is reified as UnderScore_t. A failure is rethrown with the child name, the
			// child count of 2 and index 0 so the error trace points at it.
			try {
				c_underscore =
					Reflection.reify(
						rules,
						new BaseTypeRep("silver:compiler:definition:core:UnderScore_t"),
						childASTs[0]
					);
			} catch(SilverException __se) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:typeListConsMissing", "_G_1", 2, 0, __se);
			}
			Object c_list = null;
			// Same as child 0, but for index 1 with type TypeExprs.
			try {
				c_list =
					Reflection.reify(
						rules,
						new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExprs"),
						childASTs[1]
					);
			} catch(SilverException __se) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:typeListConsMissing", "list", 2, 1, __se);
			}

			
			// Sixth, reify annotations:
			Object a_silver_core_location = null;
			// annotationASTs[0] is the location, since the name check above allows only that one
			// annotation.
			try {
				a_silver_core_location =
					Reflection.reify(
						rules,
						new BaseTypeRep("silver:core:Location"),
						annotationASTs[0]
					);
			} catch(SilverException __se) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:type:syntax:typeListConsMissing", "silver:core:location", __se);
			}

			// Seventh, create Node:
			return new PtypeListConsMissing(c_underscore, c_list, a_silver_core_location);
		}
		
		@Override
		public PtypeListConsMissing constructDirect(final Object[] children, final Object[] annos) {
			// The counter walks the children array in order 0 then 1, then restarts at 0 for
			// annos. The arrays must hold at least two children and one annotation.
			int counter = 0;
			final Object c_underscore = children[counter++];
			final Object c_list = children[counter++];
			counter = 0;
			final Object a_silver_core_location = annos[counter++];
			return new PtypeListConsMissing(c_underscore, c_list, a_silver_core_location);
		}
		
		@Override
		public String getName() { return "silver:compiler:definition:type:syntax:typeListConsMissing"; }
		@Override
		public RTTIManager.Nonterminalton<NTypeExprs> getNonterminalton() { return NTypeExprs.nonterminalton; }
		@Override
		public String getTypeUnparse() { return "top::TypeExprs ::= \'_\' list::TypeExprs "; }
		@Override
		public int getChildCount() { return 2; }
		@Override
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() { return occurs_inh; }
		@Override
		public String[] getChildTypes() { return childTypes; }
		@Override
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	/**
	 * A single shared Prodleton, returned by getProdleton for every instance.
	 */
	public static final RTTIManager.Prodleton<PtypeListConsMissing> prodleton = new Prodleton();
	@Override
	public RTTIManager.Prodleton<PtypeListConsMissing> getProdleton() { return prodleton; }

	/**
	 * A shared factory that builds nodes from positional argument arrays without going through the
	 * reify checks.
	 */
	public static final NodeFactory<NTypeExprs> factory = new Factory();

	public static final class Factory extends NodeFactory<NTypeExprs> {
		@Override
		public final NTypeExprs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PtypeListConsMissing(
				children[0],
				children[1],
				annotations[0]
			);
		}
		@Override
		public final AppTypeRep getType() {
			// A function type with two positional parameters and the named location annotation,
			// applied to UnderScore_t, TypeExprs and Location in turn, with TypeExprs as the final
			// result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:UnderScore_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExprs")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExprs"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:type:syntax:typeListConsMissing";
		}
	}
}
