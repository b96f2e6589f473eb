/*
 * Defines the tree node for the expression form `traverse []`, an Expr whose three children are
 * the keyword token and the two bracket tokens. Each node keeps only its lazily supplied children
 * and location. Attribute equations live in static tables shared by every instance and filled once
 * by initProductionAttributeDefinitions. The unparse is a fixed string, and a local attribute
 * holds a congruence strategy built with false. All other behaviour comes from forwarding:
 * evalForward reflects that strategy and passes it with the term's location to the
 * metatranslation. Prodleton rebuilds nodes from reflected ASTs, and Factory builds them from
 * plain argument arrays.
 */
package silver.compiler.extension.rewriting;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TypeRep;

import java.util.Arrays;

import silver.compiler.modification.list.TLSqr_t;
import silver.compiler.modification.list.TRSqr_t;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.rewrite.PnilListCongruence;

public  final class PtraverseNilList extends silver.compiler.definition.core.NExpr{
	/**
	 * Positional indices follow source order: index 0 is the traverse token (_G_2), 1 the left
	 * bracket (_G_1) and 2 the right bracket (_G_0), so the _G numbering runs opposite to the
	 * index.
	 */
	public static final int i__G_2 = 0; 
	public static final int i__G_1 = 1; 
	public static final int i__G_0 = 2; 
	public static final String[] childTypes = { null , null  , null  };
	/**
	 * Every local-attribute table below is sized by this count, and the transform local's key from
	 * Init must fall inside it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_rewriting_traverseNilList;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	/**
	 * These tables are static and shared by every node of this production; they hold null entries
	 * until initProductionAttributeDefinitions has run.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
	public static final Lazy[][] childTransDecSites = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][]; 
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][]; 
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[]{-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[PtraverseNilList.num_local_attrs];
	
	/**
	 * Must run before any node is evaluated, since getSynthesized and getLocal just index these
	 * arrays and would return the unfilled null slots otherwise.
	 */
	static void initProductionAttributeDefinitions() {
		
		{
			// The unparse is the constant text "traverse []" and never reads the children, since
			// the tokens carry no variable content.
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx = context.originCtx;
					return new StringCatter("traverse []");
				}
			};
		}


{
			// The transform local is the only value the forward depends on; it is built fresh on
			// each evaluation and ignores the context.
			localAttributes[silver.compiler.extension.rewriting.Init.silver_compiler_extension_rewriting_Rewriting_sv_115_2_transform__ON__silver_compiler_extension_rewriting_traverseNilList] = new Lazy() {
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx = context.originCtx;
					return (Object) new PnilListCongruence(false);
				}
			};
		}

	}
	
	public PtraverseNilList(final NOriginInfo origin, final boolean isUniqueInvocation, final Object child_traverse, final Object child_lSqr, final Object child_rSqr, final Object anno_silver_core_location) {
		// The origin argument is not stored; only the uniqueness flag and location go to the Expr
		// superclass.
		super(isUniqueInvocation, anno_silver_core_location);
		this.childTraverse = child_traverse;
		this.childLSqr = child_lSqr;
		this.childRSqr = child_rSqr;

	}
	public PtraverseNilList(final NOriginInfo origin, final Object child_traverse, final Object child_lSqr, final Object child_rSqr, final Object anno_silver_core_location) {
		// Defaults the uniqueness flag to false.
		this(origin, false, child_traverse, child_lSqr, child_rSqr, anno_silver_core_location);
	}

	public PtraverseNilList(final boolean isUniqueInvocation, final Object child_traverse, final Object child_lSqr, final Object child_rSqr, final Object anno_silver_core_location) {
		// Supplies a null origin.
		this(null, isUniqueInvocation, child_traverse, child_lSqr, child_rSqr, anno_silver_core_location);
	}

	public PtraverseNilList(final Object child_traverse, final Object child_lSqr, final Object child_rSqr, final Object anno_silver_core_location) {
		this(null, child_traverse, child_lSqr, child_rSqr, anno_silver_core_location);
	}
	private Object childTraverse;
	/**
	 * Forces the stored child through demand and writes the result back into the field, so a thunk
	 * is evaluated at most once and later calls return the cached token.
	 */
	public final TTraverse_t getChild__G_2() {
		TTraverse_t undecorated_child = (TTraverse_t) common.Util.demand(childTraverse);
		this.childTraverse = undecorated_child;
		return undecorated_child;}

	private Object childLSqr;
	public final TLSqr_t getChild__G_1() {
		TLSqr_t undecorated_child = (TLSqr_t) common.Util.demand(childLSqr);
		this.childLSqr = undecorated_child;
		return undecorated_child;}

	private Object childRSqr;
	public final TRSqr_t getChild__G_0() {
		TRSqr_t undecorated_child = (TRSqr_t) common.Util.demand(childRSqr);
		this.childRSqr = undecorated_child;
		return undecorated_child;}

	/**
	 * Maps positional index to child in source order; any index outside 0 to 2 yields null rather
	 * than throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild__G_2();
			case 1: return this.getChild__G_1();
			case 2: return this.getChild__G_0();
			default: return null;
		}
	}
	
	/**
	 * Unlike getChild, returns the field as stored, which may still be an unevaluated thunk if the
	 * typed getter has not been called yet.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.childTraverse;
			case 1: return this.childLSqr;
			case 2: return this.childRSqr;
			default: return null;
		}
	}
	
	/**
	 * No child has a decoration site here, so every index yields null.
	 */
	public Lazy getChildDecSite(final int index) {
		switch(index) {
			default: return null;
		}
	}
	
	public final int getNumberOfChildren() {
		return 3;
	}

	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}

	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}

	public Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}

	public Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}

	/**
	 * Nodes of this production hold no decoration state of their own, so undecorating returns the
	 * same node.
	 */
	public common.Node evalUndecorate(final DecoratedNode context) {
		return this;
	}

	@Override
	public boolean hasForward() {
		return true;
	}
	
	/**
	 * The two thunks run lazily, only when Ptranslate demands them. The first recovers the
	 * location annotation from the term that was decorated. The second takes the decorated
	 * transform local, passes it through Pnew and then Preflect, and so turns the strategy into a
	 * reflected AST value for translation.
	 */
	public common.Node evalForward(final DecoratedNode context) {
		// forwards to the translation of the reflected transform strategy, at this term's location
		return (common.Node) silver.compiler.metatranslation.Ptranslate.invoke(new OriginContext(context.getNode(), null),new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

			@Override
			public final Object eval() {
				return (common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null),context))).getAnno_silver_core_location();
			}
		}),new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

			@Override
			public final Object eval() {
				return silver.reflect.util.Preflect.invoke(new OriginContext(context.getNode(), null),new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

					@Override
					public final Object eval() {
						return common.Util.uncheckedCast(silver.core.Pnew.invoke(new OriginContext(context.getNode(), null),context.localDecoratedLazy(Init.silver_compiler_extension_rewriting_Rewriting_sv_115_2_transform__ON__silver_compiler_extension_rewriting_traverseNilList)));
					}}));
			}
		}));
	}

	/**
	 * Indexed by NExpr inherited-attribute number, and shared with every other node of this
	 * production.
	 */
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}

	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	public String getName() {
		return "silver:compiler:extension:rewriting:traverseNilList";
	}
	
	/**
	 * Checks each child's runtime type in order _G_2, _G_1, _G_0 against its declared token type.
	 * On a failed unification or any Silver exception, it raises a TraceException naming the
	 * child, and only after all three pass does it return the Expr type.
	 */
	public final common.TypeRep getType() {
		try {
			final common.TypeRep givenType___G_2 = new common.BaseTypeRep("silver:compiler:extension:rewriting:Traverse_t");
			final common.TypeRep expectedType___G_2 = common.Reflection.getType(getChild__G_2());
			if (!common.TypeRep.unify(givenType___G_2, expectedType___G_2)) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:rewriting:traverseNilList'", e);
		}
		
		try {
			final common.TypeRep givenType___G_1 = new common.BaseTypeRep("silver:compiler:modification:list:LSqr_t");
			final common.TypeRep expectedType___G_1 = common.Reflection.getType(getChild__G_1());
			if (!common.TypeRep.unify(givenType___G_1, expectedType___G_1)) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:rewriting:traverseNilList'", e);
		}
		
		try {
			final common.TypeRep givenType___G_0 = new common.BaseTypeRep("silver:compiler:modification:list:RSqr_t");
			final common.TypeRep expectedType___G_0 = common.Reflection.getType(getChild__G_0());
			if (!common.TypeRep.unify(givenType___G_0, expectedType___G_0)) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:rewriting:traverseNilList'", e);
		}
		
		return new common.BaseTypeRep("silver:compiler:definition:core:Expr");
	}
	
	public static final common.RTTIManager.Prodleton<PtraverseNilList> prodleton = (common.RTTIManager.Prodleton<PtraverseNilList>) new Prodleton();
	
	public static final class Prodleton extends common.RTTIManager.Prodleton<PtraverseNilList> {
	
		/**
		 * Validates before building anything. The requested result type must unify with Expr,
		 * there must be exactly three child ASTs, and the annotation names must equal exactly the
		 * single name silver:core:location. The check is an array equality, so an extra, missing
		 * or misnamed annotation fails. Each child is then reified against its own token type, in
		 * order.
		 */
		public final PtraverseNilList reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
		
			final int ia_location = 0;
		
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
		
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:rewriting:traverseNilList AST.");
			}
		
			if (childASTs.length != 3) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:rewriting:traverseNilList expected 3 child(ren), but got " + childASTs.length + ".");
			}
		
			{
				final String[] expectedAnnotationNames = new String[] { "silver:core:location" };
				if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
					throw new common.exceptions.SilverError("Production silver:compiler:extension:rewriting:traverseNilList expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
				}
			}
		
			Object child_traverse = null;
			try {
				child_traverse = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:rewriting:Traverse_t"), childASTs[0]);
			} catch (common.exceptions.SilverException e) {
				// The trace records the child name, the child count 3 and the failing position 0,
				// so errors can point at the exact AST slot.
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:rewriting:traverseNilList", "_G_2", 3, 0, e);
			}
		
			Object child_lSqr = null;
			try {
				child_lSqr = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:modification:list:LSqr_t"), childASTs[1]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:rewriting:traverseNilList", "_G_1", 3, 1, e);
			}
		
			Object child_rSqr = null;
			try {
				child_rSqr = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:modification:list:RSqr_t"), childASTs[2]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:rewriting:traverseNilList", "_G_0", 3, 2, e);
			}
		
		 	final Object anno_location;
			try {
				// The location annotation is always read from position 0, which the name check
				// above guarantees is silver:core:location.
				anno_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:rewriting:traverseNilList", "silver:core:location", e);
			}
		
			// Uses the constructor with no origin and no uniqueness flag, so reified nodes get a
			// null origin and false.
			return new PtraverseNilList(child_traverse, child_lSqr, child_rSqr, anno_location);
		}
	
		/**
		 * Children and annotations come in separate arrays, so the counter restarts at 0 for the
		 * annotations; e.g. cs = {kw, l, r} and annos = {loc} read cs[0..2] and then annos[0].
		 */
		public final PtraverseNilList constructDirect(final Object[] cs, final Object[] annos) {
			int counter = 0;
		
			final Object child_traverse = cs[counter];
			counter++;
		
			final Object child_lSqr = cs[counter];
			counter++;
		
			final Object child_rSqr = cs[counter];
			counter++;
		
			counter = 0;
		
			final Object anno_location = annos[counter];
			counter++;
		
			return new PtraverseNilList(child_traverse, child_lSqr, child_rSqr, anno_location);
		}
	
		public final String getName() {
			return "silver:compiler:extension:rewriting:traverseNilList";
		}
	
		public final common.RTTIManager.Nonterminalton<silver.compiler.definition.core.NExpr> getNonterminalton() {
			return silver.compiler.definition.core.NExpr.nonterminalton;
		}
	
		public final String getTypeUnparse() {
			return "top::Expr ::= 'traverse' '[' ']' ";
		}
	
		public final int getChildCount() {
			return 3;
		}
	
		public final int getAnnoCount() {
			return 1;
		}
	
		public final String[] getOccursInh() {
			// Returns the occurs_inh table visible to this class, not a table declared in this
			// production.
			return occurs_inh;
		}
	
		public final String[] getChildTypes() {
			return childTypes;
		}
	
		public final Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	
	}
	
	public final common.RTTIManager.Prodleton<PtraverseNilList> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();

	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NExpr> {
		public Factory() {}

		/**
		 * The origin context is not passed on; c must hold the three children in source order and
		 * a the location at position 0.
		 */
		public final silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx, final Object[] c, final Object[] a) {
			return new PtraverseNilList(c[0], c[1], c[2], a[0]);
		}

		public final AppTypeRep getType() {
			// Builds the curried constructor type inside-out. A function type with three
			// positional slots and one named location slot is applied to Traverse_t, LSqr_t and
			// RSqr_t, then to Location, and finally to the Expr result, matching the argument
			// order invoke reads.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:rewriting:Traverse_t")), new BaseTypeRep("silver:compiler:modification:list:LSqr_t")), new BaseTypeRep("silver:compiler:modification:list:RSqr_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}

		public final String toString() {
			return "silver:compiler:extension:rewriting:traverseNilList";
		}
	}

}
