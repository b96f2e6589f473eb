/*
 * Represents one node of the AspectRHS nonterminal for the syntax '$AspectRHS' '{' e '}', with
 * four children held as possibly-unevaluated values and a location annotation. A node can be built
 * three ways: by Prodleton.reify from an AST, by Prodleton.constructDirect from argument arrays,
 * or by Factory.invoke. Attribute tables are static and shared by every instance;
 * initProductionAttributeDefinitions fills the unparse entry, which wraps child e's unparse in the
 * original delimiters. Every node forwards to a PaspectRHSElemNil whose location is read lazily
 * from the term that was decorated.
 */
package silver.compiler.extension.silverconstruction;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.compiler.definition.core.NAspectRHS;
import silver.compiler.definition.core.PaspectRHSElemNil;
import silver.core.NOriginInfo;

public final class PantiquoteAspectRHS extends NAspectRHS {
	/**
	 * Child positions form the chain 0, 1, 2, 3, so e sits at index 2; getChild, getChildLazy and
	 * the reify error indices all rely on this order.
	 */
	public static final int i__G_3 = 0;
	public static final int i__G_2 = i__G_3 + 1;
	public static final int i_e = i__G_2 + 1;
	public static final int i__G_0 = i_e + 1;
	/**
	 * Only index 2 names a nonterminal type; the other three slots are null and their getters cast
	 * to token classes ending in _t.
	 */
	public static final String[] childTypes = {null, null, "silver:compiler:definition:core:Expr", null};
	/**
	 * Size of every per-local table below; all local arrays are sized from this one count.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_silverconstruction_antiquoteAspectRHS;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * These three tables have one slot per child (4); a slot stays null unless the static block
	 * allocates it.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
	public static final Lazy[][] childTransDecSites = new Lazy[4][];
	static {
		// Only child e (index 2) gets inherited and translation tables, sized by Expr's attribute
		// counts, so lookups for indices 0, 1 and 3 return null.
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
		childTransInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs][];
		childTransDecSites[2] = new Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * Every entry is -1, one per child.
	 */
	public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	/**
	 * Children are stored as Object so they can hold an unforced thunk; each typed getter replaces
	 * the field with the forced value.
	 */
	private Object childAntiquote;
	
	private Object childLCurly;
	
	private Object child_e;
	
	private Object childRCurly;
	
	/**
	 * Single shared instance used for reflection; getProdleton returns it for every node.
	 */
	public static final RTTIManager.Prodleton<PantiquoteAspectRHS> prodleton = new Prodleton();
	public final static class Prodleton extends RTTIManager.Prodleton<PantiquoteAspectRHS> {
		public Prodleton() {}
		
		/**
		 * Checks, in order, that resultType unifies with AspectRHS, that there are exactly 4 child
		 * ASTs, and that the annotation names equal exactly {"silver:core:location"}; then it
		 * reifies children 0 to 3 and the annotation. For example, 3 child ASTs fail with
		 * "expected 4 child(ren), but got 3." A child failure is rethrown with the production
		 * name, child name, child count and child position, such as "e", 4, 2.
		 */
		@Override
		public PantiquoteAspectRHS reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Holds only when Java assertions are enabled; later code indexes annotationASTs[0] on
			// the strength of this equal length.
			assert annotationNames.length == annotationASTs.length;
			int locationIndex = 0;
			Object anno_silver_core_location;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AspectRHS");
			// A failed unify means the caller asked for a different type than AspectRHS, so
			// reification stops before touching any child.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:silverconstruction:antiquoteAspectRHS AST.");
			}
			if (childASTs.length != 4) {
				throw new SilverError("Production silver:compiler:extension:silverconstruction:antiquoteAspectRHS expected " + 4 + " child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] { "silver:core:location" };
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:silverconstruction:antiquoteAspectRHS expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object child_antiquote = null;
			try {
				child_antiquote = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:silverconstruction:AntiquoteAspectRHS_t"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteAspectRHS", "_G_3", 4, 0 , e);
			}
			Object child_lCurly = null;
			try {
				child_lCurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteAspectRHS", "_G_2", 4, 1 , e);
			}
			Object child_e = null;
			try {
				child_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteAspectRHS", "e", 4, 2 , e);
			}
			Object child_rCurly = null;
			try {
				child_rCurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[3]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteAspectRHS", "_G_0", 4, 3 , e);
			}
			try {
				// Index 0 is the only annotation, since the name check above allows exactly one.
				anno_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteAspectRHS", "silver:core:location", e);
			}
			return new PantiquoteAspectRHS(child_antiquote, child_lCurly, child_e, child_rCurly, anno_silver_core_location);
		}
		
		@Override
		public PantiquoteAspectRHS constructDirect(final Object[] children, final Object[] annos) {
			int i = 0;
			final Object child_antiquote = children[i]; i++;
			final Object child_lCurly = children[i]; i++;
			final Object child_e = children[i]; i++;
			final Object child_rCurly = children[i]; i++;
			i = 0;
			final Object anno_silver_core_location = annos[i]; i++;
			return new PantiquoteAspectRHS(child_antiquote, child_lCurly, child_e, child_rCurly, anno_silver_core_location);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:extension:silverconstruction:antiquoteAspectRHS";
		}
		
		@Override
		public RTTIManager.Nonterminalton<NAspectRHS> getNonterminalton() {
			return nonterminalton;
		}
		
		@Override
		public String getTypeUnparse() {
			// Type signature of this production as text, naming only child e; the three token
			// children appear as literals.
			return "top::AspectRHS ::= '$AspectRHS' '{' e::Expr '}' ";
		}
		
		@Override
		public int getChildCount() {
			return 4;
		}
		
		@Override
		public int getAnnoCount() {
			return 1;
		}
		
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
	public RTTIManager.Prodleton<PantiquoteAspectRHS> getProdleton() {
		return prodleton;
	}
	
	/**
	 * All shorter constructors delegate here, with origin null and isUniqueInvocation false when
	 * omitted; origin is not stored, and only isUniqueInvocation and the location reach the
	 * superclass.
	 */
	public PantiquoteAspectRHS(final NOriginInfo origin, final boolean isUniqueInvocation, final Object antiquote, final Object lCurly, final Object e, final Object rCurly, final Object a_silver_core_location) {
		super(isUniqueInvocation, a_silver_core_location);
		this.childAntiquote = antiquote;
		this.childLCurly = lCurly;
		this.child_e = e;
		this.childRCurly = rCurly;
	}
	public PantiquoteAspectRHS(final NOriginInfo origin, final Object antiquote, final Object lCurly, final Object e, final Object rCurly, final Object a_silver_core_location) {
		this(origin, false, antiquote, lCurly, e, rCurly, a_silver_core_location);
	}
	public PantiquoteAspectRHS(final boolean isUniqueInvocation, final Object antiquote, final Object lCurly, final Object e, final Object rCurly, final Object a_silver_core_location) {
		this(null, isUniqueInvocation, antiquote, lCurly, e, rCurly, a_silver_core_location);
	}
	public PantiquoteAspectRHS(final Object antiquote, final Object lCurly, final Object e, final Object rCurly, final Object a_silver_core_location) {
		this(null, antiquote, lCurly, e, rCurly, a_silver_core_location);
	}
	/**
	 * Util.demand forces a thunk if one is stored; writing the result back means later calls skip
	 * the forcing. A value of the wrong class fails the cast with ClassCastException.
	 */
	public final silver.compiler.extension.silverconstruction.TAntiquoteAspectRHS_t getChild__G_3() {
		final silver.compiler.extension.silverconstruction.TAntiquoteAspectRHS_t result = (silver.compiler.extension.silverconstruction.TAntiquoteAspectRHS_t) Util.demand(childAntiquote);
		childAntiquote = result;
		return result;
	}
	public final silver.compiler.definition.core.TLCurly_t getChild__G_2() {
		final silver.compiler.definition.core.TLCurly_t result = (silver.compiler.definition.core.TLCurly_t) Util.demand(childLCurly);
		childLCurly = result;
		return result;
	}
	public final silver.compiler.definition.core.NExpr getChild_e() {
		final silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr) Util.demand(child_e);
		child_e = result;
		return result;
	}
	public final silver.compiler.definition.core.TRCurly_t getChild__G_0() {
		final silver.compiler.definition.core.TRCurly_t result = (silver.compiler.definition.core.TRCurly_t) Util.demand(childRCurly);
		childRCurly = result;
		return result;
	}
	
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i__G_3:
			return getChild__G_3();
		case i__G_2:
			return getChild__G_2();
		case i_e:
			return getChild_e();
		case i__G_0:
			return getChild__G_0();
		default:
			return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i__G_3:
			return childAntiquote;
		case i__G_2:
			return childLCurly;
		case i_e:
			return child_e;
		case i__G_0:
			return childRCurly;
		default:
			return null;
		}
	}
	
	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
		default:
			return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 4;
	}
	
	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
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
	
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new PantiquoteAspectRHS(this.childAntiquote, this.childLCurly, context.childUndecoratedLazy(i_e), this.childRCurly, this.anno_silver_core_location);
	}
	
	@Override
	public boolean hasForward() {
		return true;
	}
	
	@Override
	public Node evalForward(final DecoratedNode context) {
		return new PaspectRHSElemNil(false, new Thunk(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				return ((silver.core.Alocation) Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
			}
		}));
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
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
		return "silver:compiler:extension:silverconstruction:antiquoteAspectRHS";
	}
	
	@Override
	public final common.TypeRep getType() {
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:silverconstruction:AntiquoteAspectRHS_t"), common.Reflection.getType(this.getChild__G_3()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		}catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:silverconstruction:antiquoteAspectRHS'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t"), common.Reflection.getType(this.getChild__G_2()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		}catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:silverconstruction:antiquoteAspectRHS'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(this.getChild_e()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		}catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:silverconstruction:antiquoteAspectRHS'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t"), common.Reflection.getType(this.getChild__G_0()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		}catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:silverconstruction:antiquoteAspectRHS'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:AspectRHS");
	}
	/**
	 * Must run before unparse is requested, or getSynthesized returns null for that slot.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AspectRHS] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Concatenates lazily with StringCatter; if e unparses to "x", the result is
				// "$AspectRHS{x}".
				return new common.StringCatter(new common.StringCatter("$AspectRHS{"), new common.StringCatter(((common.StringCatter)context.childDecorated(silver.compiler.extension.silverconstruction.PantiquoteAspectRHS.i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)), new common.StringCatter("}")));
			}
		};
	}
	public final static Factory factory = new Factory();
	/**
	 * Builds nodes from positional arrays for function-style invocation; the origin context passed
	 * to invoke is not forwarded to the node.
	 */
	public final static class Factory extends NodeFactory<NAspectRHS> {
		public Factory() {}
		
		@Override
		public final NAspectRHS invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Children 0 to 3 and annotation 0 map directly onto the five-argument constructor,
			// with no length check.
			return new PantiquoteAspectRHS(children[0], children[1], children[2], children[3], annotations[0]);
		}
		
		@Override
		public final common.AppTypeRep getType() {
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[] {"location"}), new BaseTypeRep("silver:compiler:extension:silverconstruction:AntiquoteAspectRHS_t")), new BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AspectRHS"));
		}
		
		@Override
		public final String toString() {
			return "silver:compiler:extension:silverconstruction:antiquoteAspectRHS";
		}
	}
	
}
