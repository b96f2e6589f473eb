/*
 * Builds a BlockContext term from one ProductionGraph child and a sourceGrammar annotation, and
 * gives it meaning only by forwarding. evalForward turns it into a PglobalExprContext whose name
 * is "_NULL_", whose context is empty, whose type is an error type, whose graph is the undecorated
 * child, and whose sourceGrammar is read back from the decorated term. Static tables, sized from
 * Init counts and the NBlockContext and NProductionGraph attribute counts, back the accessor
 * overrides. Terms are built by the constructors, by Factory from positional arrays, or by
 * Prodleton from reflected ASTs once its shape checks pass.
 */
package silver.compiler.definition.core;

import common.Lazy;
import common.StringCatter;
import common.Util;
import common.exceptions.SilverError;

import java.util.Arrays;

import silver.compiler.definition.env.PnilContext;
import silver.compiler.definition.flow.driver.NProductionGraph;
import silver.compiler.definition.type.PerrorType;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;

public final class PbogusContext extends NBlockContext {
	/**
	 * Slot of child g, used for both the undecorated and the decorated lazy lookups in
	 * evalUndecorate and evalForward.
	 */
	public static final int i_g = 0;
	public static final String[] childTypes = {
		"silver:compiler:definition:flow:driver:ProductionGraph"
	};
	
	/**
	 * Read from Init when the class loads, so every local-attribute table below is sized by that
	 * value, and the name, dec-site and forward lookups accept only keys below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_bogusContext;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[NBlockContext.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NBlockContext.num_syn_attrs];

	/**
	 * The outer dimension has one entry per child; the static block below fills entry i_g.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];

	public static final Lazy[][] childTransDecSites = new Lazy[1][];

	static {
		// Inherited slots are sized by ProductionGraph's inherited attributes, while the
		// translation tables are sized by its synthesized attributes, giving one row per
		// synthesized attribute of the child.
		childInheritedAttributes[0] = new Lazy[NProductionGraph.num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[NProductionGraph.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[NProductionGraph.num_syn_attrs];
	}

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];

	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];

	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static void initProductionAttributeDefinitions() {
	}
	/**
	 * Holds a thunk until getChild_g first demands it, and afterwards holds the evaluated
	 * NProductionGraph itself.
	 */
	private Object g;
	public PbogusContext(final NOriginInfo origin, final boolean isUniqueInvocation, final Object a_g, final Object anno_silver_compiler_definition_env_sourceGrammar) {
		super(isUniqueInvocation, anno_silver_compiler_definition_env_sourceGrammar);

		this.g = a_g;
	}
	/**
	 * Defaults isUniqueInvocation to false.
	 */
	public PbogusContext(final NOriginInfo origin, final Object a_g, final Object anno_silver_compiler_definition_env_sourceGrammar) {
		this(origin, false, a_g, anno_silver_compiler_definition_env_sourceGrammar);
	}
	/**
	 * Supplies a null origin.
	 */
	public PbogusContext(final boolean isUniqueInvocation, final Object a_g, final Object anno_silver_compiler_definition_env_sourceGrammar) {
		this(null, isUniqueInvocation, a_g, anno_silver_compiler_definition_env_sourceGrammar);
	}
	public PbogusContext(final Object a_g, final Object anno_silver_compiler_definition_env_sourceGrammar) {
		this(null, a_g, anno_silver_compiler_definition_env_sourceGrammar);
	}
	public final NProductionGraph getChild_g() {
		// Util.demand forces a thunk, and writing the result back means later calls, and
		// getChildLazy, return the evaluated graph without evaluating it again.
		NProductionGraph result = (NProductionGraph) Util.demand(this.g);
		this.g = result;
		return result;
	}
	@Override public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_g();
			// This production has one child, so any other index yields null rather than throwing.
			default: return null;
		}
	}
	@Override public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.g;
			default: return null;
		}
	}
	@Override public Lazy getChildDecSite(final int index) {
		// No child has a decoration site here, so every index yields null.
		switch (index) {
			default: return null;
		}
	}
	@Override public final int getNumberOfChildren() {
		return 1;
	}
	@Override public Lazy getSynthesized(final int index) {
		// Index is an NBlockContext synthesized-attribute index; values outside num_syn_attrs
		// throw ArrayIndexOutOfBoundsException.
		return synthesizedAttributes[index];
	}
	@Override public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	@Override public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}
	@Override public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}
	@Override public Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}
	@Override public Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}
	@Override public common.Node evalUndecorate(final common.DecoratedNode context) {
		// Rebuilds the term from the child's undecorated lazy value, keeping the same
		// sourceGrammar annotation; the chained constructors make isUniqueInvocation false.
		return new PbogusContext(context.childUndecoratedLazy(i_g), anno_silver_compiler_definition_env_sourceGrammar);
	}
	@Override public boolean hasForward() {
		// Returning true makes the runtime use evalForward for any attribute this production does
		// not supply.
		return true;
	}
	@Override public common.Node evalForward(final common.DecoratedNode context) {
		// Only the graph argument comes from this term; the other values are fixed constants
		// wrapped in thunks, so each is built only when the forward asks for it.
		return new PglobalExprContext(false, 
			new StringCatter("_NULL_"),
			new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				return new PnilContext(false);
			}}),
			new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				return new PerrorType(false);
			}}),
			common.Thunk.transformUndecorate(context.childDecoratedLazy(i_g)),
			new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				// Recovers the undecorated term behind context, casts it to AsourceGrammar and
				// reads its annotation, so the forward keeps this term's sourceGrammar.
				return ((silver.compiler.definition.env.AsourceGrammar)Util.<common.NodeExt>uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), (common.DecoratedNode)null), context))).getAnno_silver_compiler_definition_env_sourceGrammar();
			}})
		);
	}
	@Override public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	@Override public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	@Override public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	@Override public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}
	@Override public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	@Override public String getName() {
		return "silver:compiler:definition:core:bogusContext";
	}
	/**
	 * Builds terms from positional arrays: children[0] becomes g and annotations[0] becomes
	 * sourceGrammar. No length check is made.
	 */
	public static final class Factory extends common.NodeFactory<NBlockContext> {
		public Factory() {}
		@Override public final NBlockContext invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PbogusContext(children[0], annotations[0]);

		}
		@Override public final common.AppTypeRep getType() {
			// Reads inside out: a function of one positional child with one named annotation,
			// sourceGrammar, applied to ProductionGraph, then String for the annotation, giving
			// BlockContext.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1 , new String[]{"sourceGrammar"}), new common.BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:core:BlockContext"));
		}
		@Override public final String toString() {
			return "silver:compiler:definition:core:bogusContext";
		}
	}
	public static final common.NodeFactory<NBlockContext> factory = new Factory();
	/**
	 * Demands child g and checks its runtime type unifies with ProductionGraph; a mismatch or any
	 * SilverException surfaces as a TraceException naming child 'g'.
	 */
	@Override public final common.TypeRep getType() {
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph"), common.Reflection.getType(this.getChild_g()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException __egg_e) {
			throw new common.exceptions.TraceException("While constructing type of child 'g' of production 'silver:compiler:definition:core:bogusContext'", __egg_e);
		}
		return new common.BaseTypeRep("silver:compiler:definition:core:BlockContext");
	}
	public static final class Prodleton extends common.RTTIManager.Prodleton<PbogusContext> {
		public Prodleton() {}
		/**
		 * The steps run in this order: unify the requested result type with BlockContext, require
		 * exactly one child AST, require the exact annotation list, reify the child, then reify
		 * the annotation. The first failing step throws.
		 */
		@Override public PbogusContext reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			int counter = 0;
			Object a_g = null;
			Object anno_silver_compiler_definition_env_sourceGrammar = null;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:BlockContext");
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:bogusContext AST.");
			}
			if (childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:definition:core:bogusContext expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = { "silver:compiler:definition:env:sourceGrammar" };
			// Arrays.equals needs the same length and order, so the list must contain exactly the
			// one sourceGrammar name; an empty or longer list fails.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:core:bogusContext expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			try {
				// Reflects the child AST as a ProductionGraph; a failure is rethrown with the
				// production name, child name and position attached.
				a_g = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph"), childASTs[counter]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException( "silver:compiler:definition:core:bogusContext", "g", 1, counter, e);
			}
			try {
				// The annotation is reflected as a String; its failures are wrapped separately, so
				// they name the annotation instead of a child.
				anno_silver_compiler_definition_env_sourceGrammar = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException( "silver:compiler:definition:core:bogusContext", "silver:compiler:definition:env:sourceGrammar", e);
			}
			return new PbogusContext(a_g, anno_silver_compiler_definition_env_sourceGrammar);
		}
		@Override public PbogusContext constructDirect(final Object[] children, final Object[] annos) {
			// Children and annotations are indexed from separate arrays, so counter is reset to 0
			// before reading annos.
			int counter = 0;
			final Object a_g = children[counter];
			counter++;
			counter = 0;
			final Object anno_silver_compiler_definition_env_sourceGrammar = annos[counter];
			counter++;
			return new PbogusContext(a_g, anno_silver_compiler_definition_env_sourceGrammar);
		}
		@Override public String getName() { return "silver:compiler:definition:core:bogusContext"; }
		@Override public common.RTTIManager.Nonterminalton<NBlockContext> getNonterminalton() { return NBlockContext.nonterminalton; }
		/**
		 * Signature text shown for this production: a BlockContext built from one ProductionGraph
		 * child named g.
		 */
		@Override public String getTypeUnparse() { return "top::BlockContext ::= g::ProductionGraph "; }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 1; }
		public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	/**
	 * A single shared Prodleton; getProdleton returns it for every term.
	 */
	public static final common.RTTIManager.Prodleton<PbogusContext> prodleton = new Prodleton();
	@Override public common.RTTIManager.Prodleton<PbogusContext> getProdleton() { return prodleton; }
}
