/*
 * Represents one instance declaration written without a constraint list, as an AGDcl tree node
 * with six children (keyword, name, type, left brace, body, right brace) and a location
 * annotation. Children are kept as given, possibly lazy, and the typed getters demand and cache
 * them. Almost all meaning comes through forwarding: evalForward builds a PinstanceDcl with an
 * empty constraint list and an invented '=>' token, and only unparse is defined here. The static
 * attribute tables are shared by every instance of the class. initProductionAttributeDefinitions
 * fills the unparse slot, and until it runs that slot is null. Prodleton and Factory build nodes
 * from reflected ASTs or plain arrays.
 */
package silver.compiler.definition.core;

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

import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.compiler.definition.type.syntax.PnilConstraint;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.PgetTermThatWasDecorated;

public final class PinstanceDclNoCL extends NAGDcl {
	/**
	 * Child positions, matching the argument order of the constructors, the childASTs order in
	 * reify and the cases in the index switches; the _G_ names are the keyword and brace
	 * terminals.
	 */
	public static final int i__G_5 = 0;
	public static final int i_id = 1;
	public static final int i_ty = 2;
	public static final int i__G_2 = 3;
	public static final int i_body = 4;
	public static final int i__G_0 = 5;
	/**
	 * Indexed by child position; the terminal positions 0, 3 and 5 hold null, and only the three
	 * nonterminal children carry a type name.
	 */
	public static final String[] childTypes = {null, "silver:compiler:definition:core:QNameType", "silver:compiler:definition:type:syntax:TypeExpr", null, "silver:compiler:definition:core:InstanceBody", null};
	/**
	 * Sizes every per-local table below; occurs_local gets one name slot per local attribute.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_instanceDclNoCL;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by the attribute numbers in Init and shared by all nodes of this production, so one
	 * write in initProductionAttributeDefinitions serves every instance.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
	/**
	 * One row per child position, six in all; only rows 1, 2 and 4 are allocated below, so lookups
	 * for the terminal children give null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[6][][];
	public static final Lazy[][] childTransDecSites = new Lazy[6][];
	static {
		// Each nonterminal child's inherited table is sized by that nonterminal's inherited count,
		// while its translation tables are sized by its synthesized count.
		childInheritedAttributes[1] = new Lazy[NQNameType.num_inh_attrs];
		childTransInheritedAttributes[1] = new Lazy[NQNameType.num_syn_attrs][];
		childTransDecSites[1] = new Lazy[NQNameType.num_syn_attrs];
		childInheritedAttributes[2] = new Lazy[NTypeExpr.num_inh_attrs];
		childTransInheritedAttributes[2] = new Lazy[NTypeExpr.num_syn_attrs][];
		childTransDecSites[2] = new Lazy[NTypeExpr.num_syn_attrs];
		childInheritedAttributes[4] = new Lazy[NInstanceBody.num_inh_attrs];
		childTransInheritedAttributes[4] = new Lazy[NInstanceBody.num_syn_attrs][];
		childTransDecSites[4] = new Lazy[NInstanceBody.num_syn_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * -1 for each of the six children.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object childInstanceKwd;
	private Object child_id;
	private Object child_ty;
	private Object childLCurly;
	private Object child_body;
	private Object childRCurly;
	/**
	 * Single shared descriptor used by runtime reflection to rebuild or inspect this production.
	 */
	public static final RTTIManager.Prodleton<PinstanceDclNoCL> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PinstanceDclNoCL> {
		public Prodleton() { }
		@Override
		public PinstanceDclNoCL reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			int ia_silver_core_location = 0;
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
			// Fails before any child is reified if the requested type, for example a String,
			// cannot unify with AGDcl.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:instanceDclNoCL AST.");
			// A five- or seven-child AST is rejected here, so childASTs[0] through childASTs[5]
			// below are always in range.
			if(childASTs.length != 6)
				throw new SilverError("Production silver:compiler:definition:core:instanceDclNoCL expected 6 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			// Arrays.equals compares length and order, so an empty annotation list or an extra
			// annotation both fail here.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:core:instanceDclNoCL expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			Object c_instanceKwd = null; Object c_id = null; Object c_ty = null; Object c_lCurly = null; Object c_body = null; Object c_rCurly = null;
			Object a_silver_core_location = null;
			// The first child that fails to reify stops the build, and its error is wrapped with
			// the child's name, the child count 6 and its position.
			try { c_instanceKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Instance_kwd"), childASTs[0]); }
			catch(SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:core:instanceDclNoCL", "_G_5", 6, 0, e); }
			try { c_id = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QNameType"), childASTs[1]); }
			catch(SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:core:instanceDclNoCL", "id", 6, 1, e); }
			try { c_ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[2]); }
			catch(SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:core:instanceDclNoCL", "ty", 6, 2, e); }
			try { c_lCurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[3]); }
			catch(SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:core:instanceDclNoCL", "_G_2", 6, 3, e); }
			try { c_body = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:InstanceBody"), childASTs[4]); }
			catch(SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:core:instanceDclNoCL", "body", 6, 4, e); }
			try { c_rCurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[5]); }
			catch(SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:core:instanceDclNoCL", "_G_0", 6, 5, e); }
			// The annotation is reified only after all six children succeed, and its failures get
			// a separate trace type naming the annotation.
			try { a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]); }
			catch(SilverException e) { throw new AnnotationReifyTraceException("silver:compiler:definition:core:instanceDclNoCL", "silver:core:location", e); }
			return new PinstanceDclNoCL(c_instanceKwd, c_id, c_ty, c_lCurly, c_body, c_rCurly, a_silver_core_location);
		}
		@Override
		public PinstanceDclNoCL constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_instanceKwd = children[counter]; counter++;
			Object c_id = children[counter]; counter++;
			Object c_ty = children[counter]; counter++;
			Object c_lCurly = children[counter]; counter++;
			Object c_body = children[counter]; counter++;
			Object c_rCurly = children[counter]; counter++;
			// The counter restarts because annotations are numbered from 0 in their own array.
			counter = 0;
			Object a_silver_core_location = annos[counter]; counter++;
			return new PinstanceDclNoCL(c_instanceKwd, c_id, c_ty, c_lCurly, c_body, c_rCurly, a_silver_core_location);
		}
		@Override
		public String getName() { return "silver:compiler:definition:core:instanceDclNoCL"; }
		@Override
		public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() { return NAGDcl.nonterminalton; }
		@Override
		public String getTypeUnparse() { return "top::AGDcl ::= 'instance' id::QNameType ty::TypeExpr '{' body::InstanceBody '}' "; }
		@Override
		public int getChildCount() { return 6; }
		@Override
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() { return occurs_inh; }
		@Override
		public String[] getChildTypes() { return childTypes; }
		@Override
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	@Override
	public RTTIManager.Prodleton<PinstanceDclNoCL> getProdleton() { return prodleton; }
	/**
	 * Passes the location and isUniqueInvocation up to NAGDcl; the six children are stored as
	 * given, evaluated or not.
	 */
	public PinstanceDclNoCL(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_instanceKwd, final Object c_id, final Object c_ty, final Object c_lCurly, final Object c_body, final Object c_rCurly, final Object a_silver_core_location) {
		super(isUniqueInvocation, a_silver_core_location);
		this.childInstanceKwd = c_instanceKwd;
		this.child_id = c_id;
		this.child_ty = c_ty;
		this.childLCurly = c_lCurly;
		this.child_body = c_body;
		this.childRCurly = c_rCurly;
	}
	/**
	 * Convenience form with isUniqueInvocation defaulted to false.
	 */
	public PinstanceDclNoCL(final NOriginInfo origin, final Object c_instanceKwd, final Object c_id, final Object c_ty, final Object c_lCurly, final Object c_body, final Object c_rCurly, final Object a_silver_core_location) {
		this(origin, false, c_instanceKwd, c_id, c_ty, c_lCurly, c_body, c_rCurly, a_silver_core_location);
	}
	/**
	 * Convenience form with a null origin.
	 */
	public PinstanceDclNoCL(final boolean isUniqueInvocation, final Object c_instanceKwd, final Object c_id, final Object c_ty, final Object c_lCurly, final Object c_body, final Object c_rCurly, final Object a_silver_core_location) {
		this(null, isUniqueInvocation, c_instanceKwd, c_id, c_ty, c_lCurly, c_body, c_rCurly, a_silver_core_location);
	}
	/**
	 * Shortest form, used by reify, constructDirect, Factory and evalUndecorate, with null origin
	 * and false isUniqueInvocation.
	 */
	public PinstanceDclNoCL(final Object c_instanceKwd, final Object c_id, final Object c_ty, final Object c_lCurly, final Object c_body, final Object c_rCurly, final Object a_silver_core_location) {
		this(null, c_instanceKwd, c_id, c_ty, c_lCurly, c_body, c_rCurly, a_silver_core_location);
	}
	/**
	 * Demands the stored child and writes the result back, so later calls skip evaluation; the
	 * cast fails if the value is not an Instance_kwd terminal.
	 */
	public final silver.compiler.definition.core.TInstance_kwd getChild__G_5() {
		silver.compiler.definition.core.TInstance_kwd result = (silver.compiler.definition.core.TInstance_kwd) Util.demand(this.childInstanceKwd);
		this.childInstanceKwd = result;
		return result;
	}
	/**
	 * Same demand-and-cache step for the name child.
	 */
	public final silver.compiler.definition.core.NQNameType getChild_id() {
		silver.compiler.definition.core.NQNameType result = (silver.compiler.definition.core.NQNameType) Util.demand(this.child_id);
		this.child_id = result;
		return result;
	}
	/**
	 * Same demand-and-cache step for the type expression child.
	 */
	public final silver.compiler.definition.type.syntax.NTypeExpr getChild_ty() {
		silver.compiler.definition.type.syntax.NTypeExpr result = (silver.compiler.definition.type.syntax.NTypeExpr) Util.demand(this.child_ty);
		this.child_ty = result;
		return result;
	}
	/**
	 * Same demand-and-cache step for the left brace terminal.
	 */
	public final silver.compiler.definition.core.TLCurly_t getChild__G_2() {
		silver.compiler.definition.core.TLCurly_t result = (silver.compiler.definition.core.TLCurly_t) Util.demand(this.childLCurly);
		this.childLCurly = result;
		return result;
	}
	/**
	 * Same demand-and-cache step for the body child.
	 */
	public final silver.compiler.definition.core.NInstanceBody getChild_body() {
		silver.compiler.definition.core.NInstanceBody result = (silver.compiler.definition.core.NInstanceBody) Util.demand(this.child_body);
		this.child_body = result;
		return result;
	}
	/**
	 * Same demand-and-cache step for the right brace terminal.
	 */
	public final silver.compiler.definition.core.TRCurly_t getChild__G_0() {
		silver.compiler.definition.core.TRCurly_t result = (silver.compiler.definition.core.TRCurly_t) Util.demand(this.childRCurly);
		this.childRCurly = result;
		return result;
	}
	@Override
	public Object getChild(final int index) {
		switch(index) {
			case i__G_5:
				return this.getChild__G_5();
			case i_id:
				return this.getChild_id();
			case i_ty:
				return this.getChild_ty();
			case i__G_2:
				return this.getChild__G_2();
			case i_body:
				return this.getChild_body();
			case i__G_0:
				return this.getChild__G_0();
			default:
				return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case i__G_5:
				return this.childInstanceKwd;
			case i_id:
				return this.child_id;
			case i_ty:
				return this.child_ty;
			case i__G_2:
				return this.childLCurly;
			case i_body:
				return this.child_body;
			case i__G_0:
				return this.childRCurly;
			default:
				return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
			case i__G_5:
			case i_id:
			case i_ty:
			case i__G_2:
			case i_body:
			case i__G_0:
			default:
				return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		// Fixed at six, agreeing with childTypes and the index constants.
		return 6;
	}
	@Override
	public Lazy getSynthesized(final int index) {
		// Plain table lookup; an index outside the table throws, and a null slot means this
		// production defines no local equation for that attribute.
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
	/**
	 * Rebuilds an undecorated copy: the name, type and body children come undecorated from the
	 * decorated context, while the terminals and location are reused from this node's own fields.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new PinstanceDclNoCL(this.childInstanceKwd, context.childUndecoratedLazy(i_id), context.childUndecoratedLazy(i_ty), this.childLCurly, context.childUndecoratedLazy(i_body), this.childRCurly, this.anno_silver_core_location);
	}
	@Override
	public boolean hasForward() {
		return true;
	}
	// Forwards to instanceDcl with an empty constraint list and a synthesized '=>' token.
	@Override
	public Node evalForward(final DecoratedNode context) {
		// Every argument is lazy, so the forward tree and its parts are built only when demanded.
		// The terminals pass through unchanged, and the three nonterminal children are passed as
		// their decorated forms turned back to undecorated trees.
		return new PinstanceDcl(false, context.childAsIsLazy(i__G_5), new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
			return new PnilConstraint(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
				// The empty constraint list takes the location of the whole declaration, read from
				// the term that was decorated.
				return ((Alocation)Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
			}}));
		}}), new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
			// The arrow token has no source text behind it, so it is given the bogus location
			// instead of a real one.
			return new TCtxArrow_t(new StringCatter("=>"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
		}}), Thunk.transformUndecorate(context.childDecoratedLazy(i_id)), Thunk.transformUndecorate(context.childDecoratedLazy(i_ty)), context.childAsIsLazy(i__G_2), Thunk.transformUndecorate(context.childDecoratedLazy(i_body)), context.childAsIsLazy(i__G_0), new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
			// The forward tree keeps the location annotation of the original declaration.
			return ((Alocation)Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
		}}));
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		// Lookup by inherited attribute index; a null slot means no forward equation is given
		// here.
		return forwardInheritedAttributes[index];
	}
	@Override
	public Lazy getLocal(final int key) {
		// Local attribute lookup by key into the shared static table.
		return localAttributes[key];
	}
	@Override
	public Lazy getLocalDecSite(final int key) {
		// Decoration site of the local with this key, from the shared table.
		return localDecSites[key];
	}
	@Override
	public boolean getLocalIsForward(final int key) {
		// Flags whether the local with this key is a forward; all false unless set elsewhere.
		return localIsForward[key];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		// Name of the local attribute at this index; the array has one slot per local but starts
		// empty.
		return occurs_local[index];
	}
	@Override
	public String getName() {
		return "silver:compiler:definition:core:instanceDclNoCL";
	}
	@Override
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Instance_kwd"), Reflection.getType(this.getChild__G_5())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_5' of production 'silver:compiler:definition:core:instanceDclNoCL'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QNameType"), Reflection.getType(this.getChild_id())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'id' of production 'silver:compiler:definition:core:instanceDclNoCL'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(this.getChild_ty())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'ty' of production 'silver:compiler:definition:core:instanceDclNoCL'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), Reflection.getType(this.getChild__G_2())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:core:instanceDclNoCL'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:InstanceBody"), Reflection.getType(this.getChild_body())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'body' of production 'silver:compiler:definition:core:instanceDclNoCL'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), Reflection.getType(this.getChild__G_0())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:core:instanceDclNoCL'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}
	/**
	 * Installs the only production-level equation, unparse. It must run before unparse is asked of
	 * any node of this production, or getSynthesized returns null for it.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy()
		 { public final Object eval(final DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
			// Joins "instance ", the name's unparse, a space, the type's unparse, a newline, a
			// brace and a newline, the body's unparse, and a newline and closing brace. For name
			// Eq, type a and body x, this gives "instance Eq a\n{\nx\n}". The braces are written
			// literally rather than taken from the stored terminals.
			return new StringCatter(new StringCatter("instance "), new StringCatter((StringCatter)context.childDecorated(i_id).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameType), new StringCatter(new StringCatter(" "), new StringCatter((StringCatter)context.childDecorated(i_ty).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new StringCatter(new StringCatter("\n{\n"), new StringCatter((StringCatter)context.childDecorated(i_body).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_InstanceBody), new StringCatter("\n}")))))));
		} };
	}
	/**
	 * Shared factory returning nodes typed as their nonterminal, AGDcl.
	 */
	public static final NodeFactory<NAGDcl> factory = new Factory();
	public static final class Factory extends NodeFactory<NAGDcl> {
		public Factory() {}
		@Override
		public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin context is not used; children must arrive in position order, with the
			// location as the first annotation.
			return new PinstanceDclNoCL(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:Instance_kwd")), new BaseTypeRep("silver:compiler:definition:core:QNameType")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new BaseTypeRep("silver:compiler:definition:core:InstanceBody")), new BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl")); }
		@Override
		public final String toString() { return "silver:compiler:definition:core:instanceDclNoCL"; }
	}
}
