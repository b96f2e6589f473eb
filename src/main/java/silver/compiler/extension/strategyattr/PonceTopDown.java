/*
 * Represents the onceTopDown strategy expression: a node with one strategy child, s, and the
 * annotations genName and location, defined entirely by its forward. The child is kept possibly
 * unevaluated until getChild_s forces and caches it. evalForward builds a recComb whose body is a
 * choice between s and a one traversal of a reference back to the recursion name. It reads that
 * name from the recVarName local, which initProductionAttributeDefinitions defines. Attribute
 * lookups use static tables shared by all instances, and the nested Prodleton and Factory rebuild
 * nodes from ASTs or argument arrays.
 */
package silver.compiler.extension.strategyattr;

import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.Util;

import silver.compiler.metatranslation.PmakeName;
import silver.compiler.metatranslation.PmakeQName;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Ploc;

@SuppressWarnings({"unused", "unchecked"})
public final class PonceTopDown extends NStrategyExpr {

	// Position of s for the context's child lookups; it must agree with case 0 in getChild and
	// getChildLazy.
	public final static int i_s = 0;
	public final static String[] childTypes = {"silver:compiler:extension:strategyattr:StrategyExpr"};

	// Sizes every local table below; the recVarName key here is a different Init constant from the
	// one onceDownUp uses.
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_onceTopDown;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	// One outer slot, for the single child, which the static block fills.
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		
		// The child's inherited table is sized by the inherited-attribute count, and its Trans
		// tables by the synthesized-attribute count.
		childInheritedAttributes[0] = new Lazy[num_inh_attrs];
	
		childTransInheritedAttributes[0] = new Lazy[num_syn_attrs][];
		
		childTransDecSites[0] = new Lazy[num_syn_attrs];
	
	}

// Primary constructor: originInfo is not kept, the flag and both annotations go to NStrategyExpr,
// and c_s is stored as given, unforced.
public PonceTopDown(final NOriginInfo originInfo, final boolean isUniqueInvocation, Object c_s, Object a_silver_compiler_extension_strategyattr_genName, Object a_silver_core_location) {
	super(isUniqueInvocation, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
	this.child_s = c_s;
	
	
}

// Fixes isUniqueInvocation to false.
public PonceTopDown(final NOriginInfo originInfo, Object c_s, Object a_silver_compiler_extension_strategyattr_genName, Object a_silver_core_location) {
	this(originInfo, false, c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
}

// Passes a null originInfo.
public PonceTopDown(final boolean isUniqueInvocation, Object c_s, Object a_silver_compiler_extension_strategyattr_genName, Object a_silver_core_location) {
	this(null, isUniqueInvocation, c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
}

// Shortest form, used by evalUndecorate, reify, constructDirect and Factory; it ends with null
// origin info and isUniqueInvocation false.
public PonceTopDown(Object c_s, Object a_silver_compiler_extension_strategyattr_genName, Object a_silver_core_location) {
	this(null, c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
}

// Holds the child as received, possibly a thunk, until getChild_s replaces it with the forced
// node.
private Object child_s;

// Demands the child, casts it to NStrategyExpr and stores it back, so a successful evaluation is
// not repeated; a value of another type throws ClassCastException.
public final NStrategyExpr getChild_s() {
	NStrategyExpr tmp = (NStrategyExpr) Util.demand(child_s);
	child_s = tmp;
	return tmp;
}

@Override
public Object getChild(final int i)	 {
	switch(i) {
		case 0: return getChild_s();
		default: return null;
	}
}

@Override
public Object getChildLazy(final int i)	 {
	switch(i) {
		case 0: return child_s;
		default: return null;
	}
}

@Override
public Lazy getChildDecSite(final int i) {
	switch(i) {
		
		default: return null;
	}
}

@Override
public final int getNumberOfChildren() {
	return 1;
}

@Override
public Lazy getSynthesized(final int i) {
	return synthesizedAttributes[i];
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
public common.Node evalUndecorate(common.DecoratedNode context) {

	// Rebuilds a plain node from the context's undecorated child and this node's own annotation
	// values.
	return new PonceTopDown(context.childUndecoratedLazy(i_s), anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);
}

@Override
public boolean hasForward() {
	// Reports that this production forwards, so evalForward supplies its meaning.
	return true;
}

// Forwards to a recursive strategy that first tries one child traversal of itself, otherwise s.
@Override
public common.Node evalForward(final common.DecoratedNode context) {
	// The forward is a recursive strategy bound under the name in the recVarName local. Its body
	// is a choice. The left branch is s. The right branch is a one-child traversal that refers
	// back to that same name, so a child rewrite re-enters this strategy. s is tried first, so a
	// rewrite at this node wins over a rewrite in some child.
	return new PrecComb(false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
		// The binder name comes from PmakeName applied to the recVarName local, read as-is from
		// the decoration context.
		return PmakeName.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_143_2_recVarName__ON__silver_compiler_extension_strategyattr_onceTopDown), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
		return new Ploc(false, new StringCatter("StrategyUtils.sv"), 151, 10, 151, 27, 4304, 4321);
	}}));
	}}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
		// Choice node: the left branch is s, taken through transformUndecorate of the context's
		// decorated child rather than from the child_s field; the right branch is the one
		// traversal.
		return new Pchoice(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_s)), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
		// One traversal whose only argument is a name reference; its own genName and location come
		// after that argument.
		return new PoneTraversal(false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
		return new PnameRef(false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
		// PmakeQName reads the same local key as PmakeName above; changing the key in one place
		// but not the other would make the reference name something other than the binder.
		return PmakeQName.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_143_2_recVarName__ON__silver_compiler_extension_strategyattr_onceTopDown), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
		return new Ploc(false, new StringCatter("StrategyUtils.sv"), 151, 35, 151, 61, 4329, 4355);
	}}));
	}}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
		// Every generated subterm gets a genName derived from this node's own genName. For genName
		// "x" the suffixes give "x_right_one_arg" for the reference, "x_right" for the traversal,
		// and "x" for both the choice and the recursive combinator.
		return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{ new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
		// genName is read from the term behind this decoration through PgetTermThatWasDecorated,
		// with an unchecked cast to AgenName; each genName thunk here repeats this lookup.
		return ((AgenName)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
	}}), new StringCatter("_right_one_arg")}, null);
	}}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
		return new Ploc(false, new StringCatter("StrategyUtils.sv"), 151, 35, 151, 61, 4329, 4355);
	}}));
	}}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
		return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{ new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
		return ((AgenName)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
	}}), new StringCatter("_right")}, null);
	}}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
		return new Ploc(false, new StringCatter("StrategyUtils.sv"), 151, 31, 151, 62, 4325, 4356);
	}}));
	}}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
		return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{ new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
		return ((AgenName)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
	}}), new StringCatter("")}, null);
	}}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
		return new Ploc(false, new StringCatter("StrategyUtils.sv"), 151, 31, 151, 82, 4325, 4376);
	}}));
	}}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
		return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{ new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
		return ((AgenName)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
	}}), new StringCatter("")}, null);
	}}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
		// Location for the recComb node itself; each Ploc in this method is a fixed value built
		// only when its thunk is read.
		return new Ploc(false, new StringCatter("StrategyUtils.sv"), 151, 6, 151, 82, 4300, 4376);
	}}));
}
// Forward inherited definition by index, from the shared table.
@Override
public Lazy getForwardInheritedAttributes(final int i) {
	return forwardInheritedAttributes[i];
}

// Local definition by key; the recVarName key maps to the Lazy from
// initProductionAttributeDefinitions.
@Override
public Lazy getLocal(final int i) {
	return localAttributes[i];
}

@Override
public Lazy getLocalDecSite(final int i) {
	return localDecSites[i];
}

@Override
public boolean getLocalIsForward(final int i) {
	return localIsForward[i];
}

@Override
public final int getNumberOfLocalAttrs() {
	return num_local_attrs;
}

@Override
public final String getNameOfLocalAttr(final int i) {
	// Name of a local by key, taken from occurs_local.
	return occurs_local[i];
}

@Override
public String getName() {
	// Same string as Prodleton.getName and Factory.toString; reify's error messages embed it too.
	return "silver:compiler:extension:strategyattr:onceTopDown";
}

@Override
public final common.TypeRep getType()	 {
	try {
		if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), common.Reflection.getType(this.getChild(i_s)))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:onceTopDown'", e);
	}
	return new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
}

static void initProductionAttributeDefinitions() {
	// The recursion variable name is genName plus a fixed suffix. For genName "x" it is
	// "x_onceTopDown_rec". Nested uses get distinct names only as long as their genName values
	// differ.
	localAttributes[Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_143_2_recVarName__ON__silver_compiler_extension_strategyattr_onceTopDown] = new Lazy()  {
		 // Evaluated per decoration context, so the name follows the genName of the term being
		 // decorated.
		 @Override public final Object eval(final DecoratedNode context) {
			OriginContext originCtx = context.originCtx; return 
			new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{ new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
		return ((AgenName)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
	}}), new StringCatter("_onceTopDown_rec")}, null);
		}
	};
}

	// Reflection handle: it rebuilds onceTopDown nodes and reports the production's name, shape
	// and tables.
	public static final class Prodleton extends common.RTTIManager.Prodleton<PonceTopDown> {
		
		public Prodleton() {
			
		}
		
		@Override
		public PonceTopDown reify(NAST origAST,
			common.ConsCell rules,
			common.TypeRep resultType,
			NAST[] childASTs,
			String[] annotationNames,
			NAST[] annotationASTs) {
			// Checked only when Java assertions are enabled.
			assert annotationNames.length == annotationASTs.length;
			
			// Running indices into childASTs and annotationASTs, each advanced as an entry is
			// consumed.
			int childCount = 0;
			int annoCount = 0;
			{
				// Rejects a request for any result type that does not unify with StrategyExpr.
				common.TypeRep localType = new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
				if(!common.TypeRep.unify(resultType, localType))
					throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + localType.toString() + " production silver:compiler:extension:strategyattr:onceTopDown AST.");
			}
			// Exactly one child AST is accepted; two would give the message expected 1 child(ren),
			// but got 2.
			if(childASTs.length != 1)
				throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:onceTopDown expected 1 child(ren), but got " + childASTs.length + ".");
			{
				// The names must match this order exactly, genName first, because Arrays.equals
				// compares position by position.
				final String[] expectedAnnotations = {"silver:compiler:extension:strategyattr:genName","silver:core:location" };
				if(!java.util.Arrays.equals(annotationNames, expectedAnnotations))
					throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:onceTopDown expected " + common.Util.namesToString(expectedAnnotations, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_s;
			try {
				// childCount goes from 0 to 1 here; a reify failure is wrapped with child name s,
				// count 1 and index 0.
				c_s = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[childCount++]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:onceTopDown", "s", 1, 0, e);
			}
			Object a_silver_compiler_extension_strategyattr_genName;
			try {
				// annoCount 0 selects genName here, and 1 selects location next, mirroring the
				// order of expectedAnnotations.
				a_silver_compiler_extension_strategyattr_genName = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[annoCount++]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:onceTopDown", "silver:compiler:extension:strategyattr:genName", e);
			}
			Object a_silver_core_location;
			try {
				a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[annoCount++]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:onceTopDown", "silver:core:location", e);
			}
			
			// Uses the short constructor, so the node gets null origin info and isUniqueInvocation
			// false.
			return new PonceTopDown(c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
		}
	
		@Override
		public PonceTopDown constructDirect(Object[] children, Object[] annos) {
			// No checks: children[0] becomes s, annos[0] genName and annos[1] location; shorter
			// arrays throw ArrayIndexOutOfBoundsException.
			int childCount = 0;
			Object c_s = children[childCount++];
			// childCount is reused as the annotation index, so it must restart at 0.
			childCount = 0;
			Object a_silver_compiler_extension_strategyattr_genName = annos[childCount++];
			Object a_silver_core_location = annos[childCount++];
			return new PonceTopDown(c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
		}
	
		@Override
		public String getName() {
			return "silver:compiler:extension:strategyattr:onceTopDown";
		}
		@Override
		public common.RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() {
			return NStrategyExpr.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			// Signature text: a StrategyExpr built from one StrategyExpr child.
			return "top::StrategyExpr ::= s::StrategyExpr ";
		}
		@Override
		public int getChildCount() {
			return 1;
		}
		@Override
		public int getAnnoCount() {
			// The two annotations, genName and location.
			return 2;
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
	public common.RTTIManager.Prodleton<PonceTopDown> getProdleton() {
		return prodleton;
	}
	public static final common.RTTIManager.Prodleton<PonceTopDown> prodleton = new Prodleton();

	public static final class Factory extends common.NodeFactory<NStrategyExpr> {
		public Factory() {}

		@Override
		public final NStrategyExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx is ignored; child 0 and annotations 0 and 1 fill s, genName and location.
			return new PonceTopDown(children[0], annotations[0], annotations[1]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Constructor type: a FunctionTypeRep for one positional parameter with named genName
			// and location, applied to StrategyExpr, then String and Location, then the
			// StrategyExpr result.
			return
				new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{"genName","location" }), new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:strategyattr:onceTopDown";
		}
	}

	// Shared Factory instance for this production.
	public static final common.NodeFactory<NStrategyExpr> factory = new Factory();

}
