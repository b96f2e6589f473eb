/*
 * Defines the abstract syntax node for the declaration form `equality attribute inh, syn;`, whose
 * six children are indexed 0 to 5 by the i_ constants. Each child is held as given, which may be
 * an unevaluated thunk, and is forced and cached by its typed getter. The node has no meaning of
 * its own beyond unparse: evalForward rewrites it into an append of two generated declarations
 * that reuse its keyword, semicolon and Name children and its location. The only attribute
 * equation, unparse, is written by initProductionAttributeDefinitions into a static table that
 * every instance reads through getSynthesized. Prodleton and Factory rebuild instances from an AST
 * or from positional arrays, in the same child order the constants use.
 */
package silver.compiler.extension.autoattr.convenience;

import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.Thunk;
import common.Util;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.PappendAGDcl;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.core.TWith_kwd;
import silver.compiler.extension.autoattr.PdestructAttributeDcl;
import silver.compiler.extension.autoattr.PequalityAttributeDcl;
import silver.compiler.extension.autoattr.TDestruct_kwd;
import silver.compiler.extension.autoattr.TEquality_kwd;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.PgetTermThatWasDecorated;

public final class PdestructEqualityAttributeDcl extends NAGDcl {
	/**
	 * Child indexes follow source order: equality keyword 0, attribute keyword 1, inh 2, comma 3,
	 * syn 4, semicolon 5. getChild, getChildLazy, reify and constructDirect all depend on this
	 * order.
	 */
	public static final int i__G_5 = 0;
	public static final int i__G_4 = 1;
	public static final int i_inh = 2;
	public static final int i__G_2 = 3;
	public static final int i_syn = 4;
	public static final int i__G_0 = 5;
	/**
	 * Only slots 2 and 4, the two Name children, carry a nonterminal type name; terminal children
	 * are null here. This matches the static block, which allocates per-child attribute arrays
	 * only for those two slots.
	 */
	public static final String[] childTypes = {null,null,"silver:compiler:definition:core:Name",null,"silver:compiler:definition:core:Name",null};
	/**
	 * Sizes every local-attribute table below, so all of them share one index space.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_convenience_destructEqualityAttributeDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	/**
	 * Static and shared by all instances, indexed by AGDcl synthesized-attribute number;
	 * initProductionAttributeDefinitions fills the unparse slot, and getSynthesized reads from it.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	
	/**
	 * One entry per child, all -1 for the six children.
	 */
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1,-1};
	
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	/**
	 * The outer arrays have one slot per child. Slots other than 2 and 4 stay null, so the
	 * per-child getters return null for terminal children.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[6][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[6][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[6][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
	
	static { childInheritedAttributes[2] = new Lazy[NName.num_inh_attrs];
	// The trans arrays for the Name children are sized by NName's synthesized-attribute count,
	// while the inherited array on the line above is sized by its inherited count.
	childTransInheritedAttributes[2] = new common.Lazy[NName.num_syn_attrs][];
	childTransDecSites[2] = new common.Lazy[NName.num_syn_attrs];
	childInheritedAttributes[4] = new Lazy[NName.num_inh_attrs];
	childTransInheritedAttributes[4] = new common.Lazy[NName.num_syn_attrs][];
	childTransDecSites[4] = new common.Lazy[NName.num_syn_attrs];
	}
	
	
	/**
	 * Full constructor. isUniqueInvocation and the location go to the superclass; origin is
	 * accepted but not stored here. Children are kept unforced and are evaluated only when a
	 * getter demands them.
	 */
	public PdestructEqualityAttributeDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_equalityKw, final Object c_attributeKw, final Object c_inh, final Object c_comma, final Object c_syn, final Object c_semi, final Object a_location) {
		super(isUniqueInvocation, a_location);
		childEqualityKw = c_equalityKw;
		childAttributeKw = c_attributeKw;
		childInh = c_inh;
		childComma = c_comma;
		childSyn = c_syn;
		childSemi = c_semi;
	}
	
	/**
	 * Convenience overload that defaults isUniqueInvocation to false.
	 */
	public PdestructEqualityAttributeDcl(final NOriginInfo origin, final Object c_equalityKw, final Object c_attributeKw, final Object c_inh, final Object c_comma, final Object c_syn, final Object c_semi, final Object a_location) {
		this(origin, false, c_equalityKw, c_attributeKw, c_inh, c_comma, c_syn, c_semi, a_location);
	}
	
	/**
	 * Convenience overload that passes a null origin.
	 */
	public PdestructEqualityAttributeDcl(final boolean isUniqueInvocation, final Object c_equalityKw, final Object c_attributeKw, final Object c_inh, final Object c_comma, final Object c_syn, final Object c_semi, final Object a_location) {
		this(null, isUniqueInvocation, c_equalityKw, c_attributeKw, c_inh, c_comma, c_syn, c_semi, a_location);
	}
	
	/**
	 * Shortest overload, with null origin and isUniqueInvocation false; evalUndecorate, reify,
	 * constructDirect and Factory all use it.
	 */
	public PdestructEqualityAttributeDcl(final Object c_equalityKw, final Object c_attributeKw, final Object c_inh, final Object c_comma, final Object c_syn, final Object c_semi, final Object a_location) {
		this(null, c_equalityKw, c_attributeKw, c_inh, c_comma, c_syn, c_semi, a_location);
	}
	
	private Object childEqualityKw;
	/**
	 * Util.demand forces the stored value if it is a thunk, and the result is written back so
	 * later calls skip forcing. A value of the wrong type fails at the cast with
	 * ClassCastException.
	 */
	public final TEquality_kwd getChild__G_5() {
		final TEquality_kwd result = (TEquality_kwd) common.Util.demand(childEqualityKw);
		childEqualityKw = result;
		return result;
	}
	
	private Object childAttributeKw;
	public final TAttribute_kwd getChild__G_4() {
		final TAttribute_kwd result = (TAttribute_kwd) common.Util.demand(childAttributeKw);
		childAttributeKw = result;
		return result;
	}
	
	private Object childInh;
	public final NName getChild_inh() {
		final NName result = (NName) common.Util.demand(childInh);
		childInh = result;
		return result;
	}
	
	private Object childComma;
	public final TComma_t getChild__G_2() {
		final TComma_t result = (TComma_t) common.Util.demand(childComma);
		childComma = result;
		return result;
	}
	
	private Object childSyn;
	public final NName getChild_syn() {
		final NName result = (NName) common.Util.demand(childSyn);
		childSyn = result;
		return result;
	}
	
	private Object childSemi;
	public final TSemi_t getChild__G_0() {
		final TSemi_t result = (TSemi_t) common.Util.demand(childSemi);
		childSemi = result;
		return result;
	}
	
	/**
	 * Forces the requested child through its getter. Indexes outside 0 to 5 return null instead of
	 * throwing.
	 */
	public Object getChild(final int i) {
		switch(i) {
			case i__G_5: return this.getChild__G_5();
			case i__G_4: return this.getChild__G_4();
			case i_inh: return this.getChild_inh();
			case i__G_2: return this.getChild__G_2();
			case i_syn: return this.getChild_syn();
			case i__G_0: return this.getChild__G_0();
			default: return null;
		}
	}
	
	/**
	 * Returns the stored value without forcing it, so the caller may get a thunk or a value that a
	 * getter has already cached.
	 */
	public Object getChildLazy(final int i) {
		switch(i) {
			case i__G_5: return childEqualityKw;
			case i__G_4: return childAttributeKw;
			case i_inh: return childInh;
			case i__G_2: return childComma;
			case i_syn: return childSyn;
			case i__G_0: return childSemi;
			default: return null;
		}
	}
	
	/**
	 * No child has a decoration site, so every index returns null.
	 */
	public common.Lazy getChildDecSite(final int i) {
		switch(i) {
			default: return null;
		}
	}
	
	/**
	 * Must stay equal to the number of i_ constants and to childTypes.length.
	 */
	public final int getNumberOfChildren() {
		return 6;
	}
	
	/**
	 * Looks up the shared static table. The result is null for any attribute that has no equation
	 * in initProductionAttributeDefinitions.
	 */
	public common.Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	
	public common.Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}
	
	public common.Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}
	
	public common.Lazy[][] getLocalTransInheritedAttributes(final int i) {
		return localTransInheritedAttributes[i];
	}
	
	public common.Lazy[][] getChildTransInheritedAttributes(final int i) {
		return childTransInheritedAttributes[i];
	}
	
	public common.Lazy[] getLocalTransDecSites(final int i) {
		return localTransDecSites[i];
	}
	
	public common.Lazy[] getChildTransDecSites(final int i) {
		return childTransDecSites[i];
	}
	
	/**
	 * Builds a fresh undecorated copy. The inh and syn Names come from the context's undecorated
	 * children, while terminals and location are reused as stored. The copy gets a null origin and
	 * isUniqueInvocation false.
	 */
	public final common.Node evalUndecorate(final DecoratedNode context) {
		return new PdestructEqualityAttributeDcl(childEqualityKw, childAttributeKw, context.childUndecoratedLazy(i_inh), childComma, context.childUndecoratedLazy(i_syn), childSemi, anno_silver_core_location);
	}
	
	/**
	 * Always true. Any attribute without an equation here is therefore answered by the tree that
	 * evalForward builds.
	 */
	public final boolean hasForward() {
		return true;
	}
	
	// Forwards to a destruct attribute declaration for inh, appended to an equality attribute declaration for syn that uses inh.
	public final common.Node evalForward(final DecoratedNode context) {
		// The first operand of the append is the destruct declaration and the second is the
		// equality declaration. Each operand sits in its own thunk, so neither is built until the
		// append demands it.
		return new PappendAGDcl(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
			// The attribute keyword (child 1) and semicolon (child 5) are passed as-is, so they
			// are shared with the equality declaration below. The inh Name is undecorated by
			// transformUndecorate before reuse.
			return new PdestructAttributeDcl(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				// The source text has no destruct token, so one is built with the text "destruct"
				// and PbogusLoc's location.
				return new TDestruct_kwd(new common.StringCatter("destruct"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
			} }), context.childAsIsLazy(i__G_4), Thunk.transformUndecorate(context.childDecoratedLazy(i_inh)), context.childAsIsLazy(i__G_0), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				// The generated declaration takes its location annotation from the term this
				// context decorated, so errors on it point at this declaration.
				return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
			} }));
		} }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
			// Reuses the original equality keyword (child 0) and attribute keyword (child 1). The
			// undecorated syn Name becomes the declared attribute.
			return new PequalityAttributeDcl(false, context.childAsIsLazy(i__G_5), context.childAsIsLazy(i__G_4), Thunk.transformUndecorate(context.childDecoratedLazy(i_syn)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				// The source text has no "with" token, so one is built with PbogusLoc's location,
				// as the destruct keyword is.
				return new TWith_kwd(new common.StringCatter("with"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
			} }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				// Wraps the same undecorated inh Name as a PqNameId. The attribute that the
				// destruct declaration declares is thereby the one the equality declaration refers
				// to after "with".
				return new PqNameId(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_inh)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
					return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
				} }));
			} }), context.childAsIsLazy(i__G_0), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				// Location for the equality declaration, taken the same way as for the destruct
				// declaration.
				return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
			} }));
		} }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
			// Location annotation of the outer PappendAGDcl, again from the term that was
			// decorated.
			return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
		} }));
	}
	
	/**
	 * Reads the shared forwardInheritedAttributes table by AGDcl inherited-attribute index.
	 */
	public common.Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}
	
	/**
	 * Local tables are indexed from 0 up to num_local_attrs - 1.
	 */
	public common.Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	
	public common.Lazy getLocalDecSite(final int i) {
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
	
	/**
	 * Fills the unparse slot of the shared synthesized table. Until this runs, getSynthesized for
	 * that index returns null on every instance.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() { public final Object eval(final DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
			// Builds the text as right-nested String appends, each tail wrapped in a thunk.
			// Example: if inh unparses as "a" and syn's name is "b", the result is "equality
			// attribute " + ("a" + (", " + ("b" + ";"))) = "equality attribute a, b;".
			return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null),new Object[]{new common.StringCatter("equality attribute "),new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null),new Object[]{context.childDecoratedSynthesizedLazy(i_inh, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name),new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
					return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null),new Object[]{new common.StringCatter(", "),new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
						// The syn child contributes its name attribute, while inh above
						// contributes its unparse attribute.
						return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null),new Object[]{context.childDecoratedSynthesizedLazy(i_syn, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name),new common.StringCatter(";")}, null);
					} })}, null);
				} })}, null);
			} })}, null);
		} };
	}
	
	public final String getName() {
		return "silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDcl";
	}
	
	/**
	 * Unifies each child's runtime type with its expected base type in child order, which forces
	 * all six children. The first failure is rethrown as a TraceException naming that child. The
	 * result is always the AGDcl type.
	 */
	public final common.TypeRep getType() {
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:autoattr:Equality_kwd"), common.Reflection.getType(getChild__G_5()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		}  catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDcl'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), common.Reflection.getType(getChild__G_4()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		}  catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDcl'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Name"), common.Reflection.getType(getChild_inh()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		}  catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'inh' of production 'silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDcl'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Comma_t"), common.Reflection.getType(getChild__G_2()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		}  catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDcl'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Name"), common.Reflection.getType(getChild_syn()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		}  catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'syn' of production 'silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDcl'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), common.Reflection.getType(getChild__G_0()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		}  catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDcl'", e);
		}
		return new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}
	
	/**
	 * Single shared descriptor that the runtime uses to reify or construct this production.
	 */
	public static final common.RTTIManager.Prodleton<PdestructEqualityAttributeDcl> prodleton = new Prodleton();
	
	public static final class Prodleton extends common.RTTIManager.Prodleton<PdestructEqualityAttributeDcl> {
		/**
		 * Checks run in this order: result type, exactly 6 children, then annotations.
		 * Arrays.equals requires exactly the single name "silver:core:location", so the annotation
		 * count must be exactly one. Each child is then reified against its expected type, and a
		 * failure reports the child's name, the total of 6 and its position.
		 */
		public PdestructEqualityAttributeDcl reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Only takes effect with Java assertions enabled; the annotation-name check below
			// still catches count mismatches.
			assert annotationNames.length == annotationASTs.length;
			int ia_silver_core_location = 0;
			Object a_location = null;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
			if (!common.TypeRep.unify(resultType, givenType)) { throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDcl AST."); }
			if(childASTs.length != 6) { throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDcl expected 6 child(ren), but got " + childASTs.length + "."); }
			final String[] expectedAnnotationNames = {"silver:core:location"};
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " +  common.Util.namesToString(annotationNames, "none") + "."); }
			Object c_equalityKw = null;
			try { c_equalityKw = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:autoattr:Equality_kwd"), childASTs[0]); }  catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDcl", "_G_5", 6, 0, e); }
			Object c_attributeKw = null;
			try { c_attributeKw = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[1]); }  catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDcl", "_G_4", 6, 1, e); }
			Object c_inh = null;
			try { c_inh = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[2]); }  catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDcl", "inh", 6, 2, e); }
			Object c_comma = null;
			try { c_comma = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[3]); }  catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDcl", "_G_2", 6, 3, e); }
			Object c_syn = null;
			try { c_syn = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[4]); }  catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDcl", "syn", 6, 4, e); }
			Object c_semi = null;
			try { c_semi = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[5]); }  catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDcl", "_G_0", 6, 5, e); }
			// Reading index 0 is within bounds because the name check above guarantees exactly one
			// annotation.
			try { a_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]); }  catch (common.exceptions.SilverException e) { throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDcl", "silver:core:location", e); }
			return new PdestructEqualityAttributeDcl(c_equalityKw, c_attributeKw, c_inh, c_comma, c_syn, c_semi, a_location);
		}
		
		/**
		 * Reads children positionally in index order 0 to 5 and takes the location from
		 * annoTree[0]. Extra entries in either array are ignored, and too few cause
		 * ArrayIndexOutOfBoundsException.
		 */
		public PdestructEqualityAttributeDcl constructDirect(final Object[] childTree, final Object[] annoTree) {
			int i = 0;
			final Object c_equalityKw = childTree[i++];
			final Object c_attributeKw = childTree[i++];
			final Object c_inh = childTree[i++];
			final Object c_comma = childTree[i++];
			final Object c_syn = childTree[i++];
			final Object c_semi = childTree[i++];
			i = 0;
			final Object a_location = annoTree[i++];
			return new PdestructEqualityAttributeDcl(c_equalityKw, c_attributeKw, c_inh, c_comma, c_syn, c_semi, a_location);
		}
		
		public final String getName() {
			return "silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDcl";
		}
		
		public final common.RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
			return NAGDcl.nonterminalton;
		}
		
		public String getTypeUnparse() {
			// Gives the signature text, which shows the six children in the same order as the
			// index constants.
			return "top::AGDcl ::= 'equality' 'attribute' inh::Name ',' syn::Name ';' ";
		}
		
		public final int getChildCount() {
			return 6;
		}
		
		public final int getAnnoCount() {
			// The single annotation is the location.
			return 1;
		}
		
		public String[] getOccursInh() {
			return PdestructEqualityAttributeDcl.occurs_inh;
		}
		
		public final String[] getChildTypes() {
			return PdestructEqualityAttributeDcl.childTypes;
		}
		
		public final common.Lazy[][] getChildInheritedAttributes() {
			return PdestructEqualityAttributeDcl.childInheritedAttributes;
		}
		
	}
	
	public common.RTTIManager.Prodleton<PdestructEqualityAttributeDcl> getProdleton() {
		return prodleton;
	}
	
	/**
	 * Shared factory that builds this production from positional children and annotations.
	 */
	public static final common.NodeFactory<NAGDcl> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<NAGDcl> {
		/**
		 * originCtx is not used. Positions map as in constructDirect: children[0] to children[5],
		 * then annotations[0] as location.
		 */
		public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PdestructEqualityAttributeDcl(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
		}
		
		public final common.AppTypeRep getType() {
			// Curried function type built from the innermost application outward: a 6-argument
			// function with a named location annotation, applied to the child types in index
			// order, then Location, and yielding AGDcl.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(6, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:extension:autoattr:Equality_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Name")), new common.BaseTypeRep("silver:compiler:definition:core:Comma_t")), new common.BaseTypeRep("silver:compiler:definition:core:Name")), new common.BaseTypeRep("silver:compiler:definition:core:Semi_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}
		
		public final String toString() {
			return "silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDcl";
		}
		
	}
	
}
