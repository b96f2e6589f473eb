/*
 * Defines the production for the declaration `ordering attribute inh, keySyn, syn;`. It holds
 * eight children in source order and gives them meaning mostly by forwarding. The forward appends
 * a destruct attribute declaration for inh to an ordering attribute declaration over keySyn and
 * syn that names inh after a `with` keyword. The static tables are shared by every instance and
 * are indexed by child or attribute number. initProductionAttributeDefinitions must run before the
 * unparse attribute is read, since it fills the only synthesized entry defined here. The nested
 * Prodleton rebuilds nodes from reflected ASTs, and Factory builds them from positional arrays.
 */
package silver.compiler.extension.autoattr.convenience;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.Lazy;
import common.NodeFactory;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.PappendAGDcl;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.core.TWith_kwd;
import silver.compiler.extension.autoattr.PdestructAttributeDcl;
import silver.compiler.extension.autoattr.PorderingAttributeDcl;
import silver.compiler.extension.autoattr.TDestruct_kwd;
import silver.compiler.extension.autoattr.TOrdering_kwd;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.PgetTermThatWasDecorated;

public final class PdestructOrderingAttributeDcl extends NAGDcl {

	/**
	 * Child indexes follow source order from 0 to 7. The three Name children sit at 2, 4 and 6,
	 * and every other slot holds a terminal.
	 */
	public static final int i__G_7 = 0;
	public static final int i__G_6 = 1;
	public static final int i_inh = 2;
	public static final int i__G_4 = 3;
	public static final int i_keySyn = 4;
	public static final int i__G_2 = 5;
	public static final int i_syn = 6;
	public static final int i__G_0 = 7;
	/**
	 * Only the three Name slots carry a nonterminal type name; the terminal slots are null.
	 * Entries must stay aligned with the i_ index constants.
	 */
	public static final String childTypes[] = {
		null,
		null,
		"silver:compiler:definition:core:Name",
		null,
		"silver:compiler:definition:core:Name",
		null,
		"silver:compiler:definition:core:Name",
		null	};

	/**
	 * The local attribute count comes from Init and sizes every local table below, so those tables
	 * all share one length.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_convenience_destructOrderingAttributeDcl;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	/**
	 * Each of these per-child tables has one slot per child (8). The static block fills only slots
	 * 2, 4 and 6, so the terminal slots stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[8][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[8][][];
	public static final Lazy[][] childTransDecSites = new Lazy[8][];

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

	/**
	 * All eight children hold -1 here, so none of them is tied to an inherited-context type
	 * variable.
	 */
	public static final int[] childInhContextTypeVars = {
		-1,
		-1,
		-1,
		-1,
		-1,
		-1,
		-1,
		-1	};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Each Name child gets tables sized by NName's inherited and synthesized counts. This must
		// happen before anything stores attribute equations into these slots, or those writes
		// would hit a null row.
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
		childTransInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NName.num_syn_attrs][];
		childTransDecSites[2] = new Lazy[silver.compiler.definition.core.NName.num_syn_attrs];
		childInheritedAttributes[4] = new Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
		childTransInheritedAttributes[4] = new Lazy[silver.compiler.definition.core.NName.num_syn_attrs][];
		childTransDecSites[4] = new Lazy[silver.compiler.definition.core.NName.num_syn_attrs];
		childInheritedAttributes[6] = new Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
		childTransInheritedAttributes[6] = new Lazy[silver.compiler.definition.core.NName.num_syn_attrs][];
		childTransDecSites[6] = new Lazy[silver.compiler.definition.core.NName.num_syn_attrs];
	}

	/**
	 * Each child field starts as whatever the caller passed, which may be a thunk. The first
	 * getter call replaces it with the demanded value.
	 */
	private Object childOrderingKwd;
	private Object childAttributeKwd;
	private Object childInh;
	private Object childComma1;
	private Object childKeySyn;
	private Object childComma2;
	private Object childSyn;
	private Object childSemi;
	/**
	 * This is the full constructor, and the other three delegate to it. The origin argument is
	 * accepted but not stored, and the location is handed to NAGDcl with the uniqueness flag.
	 */
	public PdestructOrderingAttributeDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object orderingKwd, final Object attributeKwd, final Object inh, final Object comma1, final Object keySyn, final Object comma2, final Object syn, final Object semi, final Object location) {
		super(isUniqueInvocation, location);
			this.childOrderingKwd = orderingKwd;
			this.childAttributeKwd = attributeKwd;
			this.childInh = inh;
			this.childComma1 = comma1;
			this.childKeySyn = keySyn;
			this.childComma2 = comma2;
			this.childSyn = syn;
			this.childSemi = semi;
	}
	/**
	 * Uses isUniqueInvocation = false.
	 */
	public PdestructOrderingAttributeDcl(final NOriginInfo origin, final Object orderingKwd, final Object attributeKwd, final Object inh, final Object comma1, final Object keySyn, final Object comma2, final Object syn, final Object semi, final Object location) {
		this(origin, false, orderingKwd, attributeKwd, inh, comma1, keySyn, comma2, syn, semi, location);
	}
	/**
	 * Uses a null origin.
	 */
	public PdestructOrderingAttributeDcl(final boolean isUniqueInvocation, final Object orderingKwd, final Object attributeKwd, final Object inh, final Object comma1, final Object keySyn, final Object comma2, final Object syn, final Object semi, final Object location) {
		this(null, isUniqueInvocation, orderingKwd, attributeKwd, inh, comma1, keySyn, comma2, syn, semi, location);
	}
	/**
	 * Uses both a null origin and isUniqueInvocation = false. reify, constructDirect, Factory and
	 * evalUndecorate all build nodes through this constructor.
	 */
	public PdestructOrderingAttributeDcl(final Object orderingKwd, final Object attributeKwd, final Object inh, final Object comma1, final Object keySyn, final Object comma2, final Object syn, final Object semi, final Object location) {
		this(null, orderingKwd, attributeKwd, inh, comma1, keySyn, comma2, syn, semi, location);
	}

	/**
	 * Each typed getter demands its field, casts it to the expected terminal or Name class, and
	 * writes the result back. Later calls and getChildLazy then see the forced object. A child of
	 * the wrong class fails here with ClassCastException.
	 */
	public final TOrdering_kwd getChild__G_7() {
		final TOrdering_kwd tmp = (TOrdering_kwd) common.Util.demand(childOrderingKwd);
		childOrderingKwd = tmp;
		return tmp;
	}
	public final TAttribute_kwd getChild__G_6() {
		final TAttribute_kwd tmp = (TAttribute_kwd) common.Util.demand(childAttributeKwd);
		childAttributeKwd = tmp;
		return tmp;
	}
	public final NName getChild_inh() {
		final NName tmp = (NName) common.Util.demand(childInh);
		childInh = tmp;
		return tmp;
	}
	public final TComma_t getChild__G_4() {
		final TComma_t tmp = (TComma_t) common.Util.demand(childComma1);
		childComma1 = tmp;
		return tmp;
	}
	public final NName getChild_keySyn() {
		final NName tmp = (NName) common.Util.demand(childKeySyn);
		childKeySyn = tmp;
		return tmp;
	}
	public final TComma_t getChild__G_2() {
		final TComma_t tmp = (TComma_t) common.Util.demand(childComma2);
		childComma2 = tmp;
		return tmp;
	}
	public final NName getChild_syn() {
		final NName tmp = (NName) common.Util.demand(childSyn);
		childSyn = tmp;
		return tmp;
	}
	public final TSemi_t getChild__G_0() {
		final TSemi_t tmp = (TSemi_t) common.Util.demand(childSemi);
		childSemi = tmp;
		return tmp;
	}

	/**
	 * Forces the child through its typed getter. Any index outside 0 to 7 yields null rather than
	 * throwing.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case i__G_7: return this.getChild__G_7();
		case i__G_6: return this.getChild__G_6();
		case i_inh: return this.getChild_inh();
		case i__G_4: return this.getChild__G_4();
		case i_keySyn: return this.getChild_keySyn();
		case i__G_2: return this.getChild__G_2();
		case i_syn: return this.getChild_syn();
		case i__G_0: return this.getChild__G_0();
		default: return null;
		}
	}

	/**
	 * Returns the stored field without forcing it. The result is a thunk or a value depending on
	 * whether the matching getter has already run.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case i__G_7: return childOrderingKwd;
		case i__G_6: return childAttributeKwd;
		case i_inh: return childInh;
		case i__G_4: return childComma1;
		case i_keySyn: return childKeySyn;
		case i__G_2: return childComma2;
		case i_syn: return childSyn;
		case i__G_0: return childSemi;
		default: return null;
		}
	}

	/**
	 * No child has a declaration site, so every index yields null.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
		default: return null;
		}
	}

	/**
	 * The count of 8 must match childTypes, the per-child tables, getChildCount and the checks in
	 * reify.
	 */
	@Override
	public final int getNumberOfChildren () {
		return 8 ;
	}
	/**
	 * Entries are null unless assigned, and initProductionAttributeDefinitions assigns only the
	 * unparse slot. Reading other indexes needs the forward to supply them.
	 */
	@Override
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key) { return localTransInheritedAttributes[key]; }
	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key) { return childTransInheritedAttributes[key]; }
	@Override
	public Lazy[] getLocalTransDecSites(final int key) { return localTransDecSites[key]; }
	@Override
	public Lazy[] getChildTransDecSites(final int key) { return childTransDecSites[key]; }

	/**
	 * Rebuilds an undecorated copy. The Name children come from the decorated context's
	 * undecorated lazies, while terminals and the location are reused as stored here.
	 */
	@Override
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		return new PdestructOrderingAttributeDcl(childOrderingKwd, childAttributeKwd, context.childUndecoratedLazy(i_inh), childComma1, context.childUndecoratedLazy(i_keySyn), childComma2, context.childUndecoratedLazy(i_syn), childSemi, anno_silver_core_location);
	}
	/**
	 * Always true, so attributes without an equation here are answered by the tree evalForward
	 * builds.
	 */
	@Override
	public boolean hasForward() {
		return true;
	}
	// Forwards to a destruct attribute declaration for inh appended to an ordering attribute declaration using inh
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		// The forward tree is a PappendAGDcl whose two declarations and location are each wrapped
		// in a thunk. Nothing is built until a forwarded attribute actually needs that part.
		return new PappendAGDcl(false, new common.Thunk(new common.Thunk.Evaluable() {

			@Override
			public final Object eval() {
				// The destruct half gets a fresh `destruct` keyword at a bogus location, since no
				// source token exists for it. It reuses the attribute keyword (index 1) and the
				// semicolon (index 7), and takes inh undecorated from the context.
				return new PdestructAttributeDcl(false, new common.Thunk(new common.Thunk.Evaluable() {

					@Override
					public final Object eval() {
						return new TDestruct_kwd(new common.StringCatter("destruct"), PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));
					}
				}), context.childAsIsLazy(i__G_6), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_inh)), context.childAsIsLazy(i__G_0), new common.Thunk(new common.Thunk.Evaluable() {

					@Override
					public final Object eval() {
						// The location comes from the term that was decorated, so errors in the
						// generated declaration point at this source declaration.
						return ((Alocation) common.Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
					}
				}));
			}
		}), new common.Thunk(new common.Thunk.Evaluable() {

			@Override
			public final Object eval() {
				// The ordering half reuses the ordering and attribute keywords, keySyn, the second
				// comma (index 5) and syn. It adds a synthesized `with`, then a qualified name
				// made from inh, then reuses the semicolon. The first comma (index 3) appears in
				// neither half.
				return new PorderingAttributeDcl(false, context.childAsIsLazy(i__G_7), context.childAsIsLazy(i__G_6), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_keySyn)), context.childAsIsLazy(i__G_2), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_syn)), new common.Thunk(new common.Thunk.Evaluable() {

					@Override
					public final Object eval() {
						// The `with` terminal is created rather than taken from input, so it gets
						// a bogus location like `destruct` above.
						return new TWith_kwd(new common.StringCatter("with"), PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));
					}
				}), new common.Thunk(new common.Thunk.Evaluable() {

					@Override
					public final Object eval() {
						// Wraps inh as a qualified name so the ordering declaration refers to the
						// destruct attribute declared in the other half. Its location is again
						// that of the decorated term.
						return new PqNameId(false, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_inh)), new common.Thunk(new common.Thunk.Evaluable() {

							@Override
							public final Object eval() {
								return ((Alocation) common.Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
							}
						}));
					}
				}), context.childAsIsLazy(i__G_0), new common.Thunk(new common.Thunk.Evaluable() {

					@Override
					public final Object eval() {
						return ((Alocation) common.Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
					}
				}));
			}
		}), new common.Thunk(new common.Thunk.Evaluable() {

			@Override
			public final Object eval() {
				// The PappendAGDcl itself also takes the decorated term's location, so all three
				// generated nodes report the same span.
				return ((Alocation) common.Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
			}
		}));
	}

	/**
	 * Like the other table getters, this reads a shared static array by index. It returns null for
	 * slots never assigned.
	 */
	@Override
	public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
	@Override
	public Lazy getLocal(final int key) { return localAttributes[key] ; }
	@Override
	public Lazy getLocalDecSite(final int key) { return localDecSites[key] ; }
	@Override
	public boolean getLocalIsForward(final int key) { return localIsForward[key] ; }

	/**
	 * Both values come from the static local tables, and the names in occurs_local are null unless
	 * set elsewhere.
	 */
	@Override
	public final int getNumberOfLocalAttrs () {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr (final int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDcl";
	}

	/**
	 * Unifies each child's runtime type with its expected base type in child order, which forces
	 * all eight children. The first failure throws SilverInternalError, wrapped in a
	 * TraceException naming the child. When all eight pass, the result is always AGDcl.
	 */
	@Override
	public final TypeRep getType () {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:autoattr:Ordering_kwd"), Reflection.getType(this.getChild__G_7()))){throw new common.exceptions.SilverInternalError("Unification failed.");};
		} catch(common.exceptions.SilverException e) {throw new common.exceptions.TraceException("While constructing type of child '_G_7' of production 'silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDcl'", e);}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), Reflection.getType(this.getChild__G_6()))){throw new common.exceptions.SilverInternalError("Unification failed.");};
		} catch(common.exceptions.SilverException e) {throw new common.exceptions.TraceException("While constructing type of child '_G_6' of production 'silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDcl'", e);}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_inh()))){throw new common.exceptions.SilverInternalError("Unification failed.");};
		} catch(common.exceptions.SilverException e) {throw new common.exceptions.TraceException("While constructing type of child 'inh' of production 'silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDcl'", e);}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(this.getChild__G_4()))){throw new common.exceptions.SilverInternalError("Unification failed.");};
		} catch(common.exceptions.SilverException e) {throw new common.exceptions.TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDcl'", e);}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_keySyn()))){throw new common.exceptions.SilverInternalError("Unification failed.");};
		} catch(common.exceptions.SilverException e) {throw new common.exceptions.TraceException("While constructing type of child 'keySyn' of production 'silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDcl'", e);}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(this.getChild__G_2()))){throw new common.exceptions.SilverInternalError("Unification failed.");};
		} catch(common.exceptions.SilverException e) {throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDcl'", e);}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_syn()))){throw new common.exceptions.SilverInternalError("Unification failed.");};
		} catch(common.exceptions.SilverException e) {throw new common.exceptions.TraceException("While constructing type of child 'syn' of production 'silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDcl'", e);}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild__G_0()))){throw new common.exceptions.SilverInternalError("Unification failed.");};
		} catch(common.exceptions.SilverException e) {throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDcl'", e);}
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}
	/**
	 * Installs the unparse equation. It is a right-nested chain of String appends, each tail
	 * delayed in a thunk. The shape is "ordering attribute " ++ (inh ++ (", " ++ (keySyn ++ (", "
	 * ++ (syn ++ ";"))))). If those parts yield a, k and s, the text is "ordering attribute a, k,
	 * s;".
	 */
	static void initProductionAttributeDefinitions(){
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
					@Override
			public final Object eval(final DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				 return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]  {new common.StringCatter("ordering attribute "), new common.Thunk<Object>(new common.Thunk.Evaluable() {
		@Override
		public final Object eval() {
			 // inh contributes its unparse attribute.
			 return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]  {context.childDecoratedSynthesizedLazy(i_inh, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new common.Thunk<Object>(new common.Thunk.Evaluable() {
  					@Override
				public final Object eval() {
					 return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]  {new common.StringCatter(", "), new common.Thunk<Object>(new common.Thunk.Evaluable() {
		@Override
		public final Object eval() {
			 // keySyn contributes its name attribute rather than its unparse attribute.
			 return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]  {context.childDecoratedSynthesizedLazy(i_keySyn, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), new common.Thunk<Object>(new common.Thunk.Evaluable() {
  					@Override
				public final Object eval() {
					 return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]  {new common.StringCatter(", "), new common.Thunk<Object>(new common.Thunk.Evaluable() {
		@Override
		public final Object eval() {
			 // syn also contributes its name attribute, and the chain ends with the closing ";".
			 return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]  {context.childDecoratedSynthesizedLazy(i_syn, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), new common.StringCatter(";")}, null);

		} }) }, null);

					} }) }, null);

				} }) }, null);

		} }) }, null);

		} }) }, null);
			}

		};
	}

	/**
	 * Gives the runtime reflection entry points for this production: reifying from an AST, direct
	 * construction, and the metadata getters.
	 */
	public static final class Prodleton extends common.RTTIManager.Prodleton<PdestructOrderingAttributeDcl> {

		@Override
		public PdestructOrderingAttributeDcl reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert (annotationNames.length == annotationASTs.length);

			int counter = 0;
			final TypeRep tmpResultType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
			if(!TypeRep.unify(resultType, tmpResultType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + tmpResultType.toString() + " production silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDcl AST.");
			}
			if(childASTs.length != 8) {
				throw new SilverError("Production silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDcl expected 8 child(ren), but got " + childASTs.length + ".");
			}
			final String[] tmpAnnoNames = new String[]{"silver:core:location"};
			if(!java.util.Arrays.equals(annotationNames, tmpAnnoNames)) {
				throw new SilverError("Production silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDcl expected " + Util.namesToString(tmpAnnoNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object tmpChild0 = null;
			Object tmpChild1 = null;
			Object tmpChild2 = null;
			Object tmpChild3 = null;
			Object tmpChild4 = null;
			Object tmpChild5 = null;
			Object tmpChild6 = null;
			Object tmpChild7 = null;
			// Each child is reified against its expected type in index order. A failure is
			// rethrown with the production name, child name, child total 8 and the failing index,
			// so the first bad child stops the rest.
			try {
				final TypeRep child0Type = new BaseTypeRep("silver:compiler:extension:autoattr:Ordering_kwd");
				tmpChild0 = Reflection.reify(rules, child0Type, childASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDcl", "_G_7", 8, 0, e);
			}
			try {
				final TypeRep child1Type = new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd");
				tmpChild1 = Reflection.reify(rules, child1Type, childASTs[1]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDcl", "_G_6", 8, 1, e);
			}
			try {
				final TypeRep child2Type = new BaseTypeRep("silver:compiler:definition:core:Name");
				tmpChild2 = Reflection.reify(rules, child2Type, childASTs[2]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDcl", "inh", 8, 2, e);
			}
			try {
				final TypeRep child3Type = new BaseTypeRep("silver:compiler:definition:core:Comma_t");
				tmpChild3 = Reflection.reify(rules, child3Type, childASTs[3]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDcl", "_G_4", 8, 3, e);
			}
			try {
				final TypeRep child4Type = new BaseTypeRep("silver:compiler:definition:core:Name");
				tmpChild4 = Reflection.reify(rules, child4Type, childASTs[4]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDcl", "keySyn", 8, 4, e);
			}
			try {
				final TypeRep child5Type = new BaseTypeRep("silver:compiler:definition:core:Comma_t");
				tmpChild5 = Reflection.reify(rules, child5Type, childASTs[5]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDcl", "_G_2", 8, 5, e);
			}
			try {
				final TypeRep child6Type = new BaseTypeRep("silver:compiler:definition:core:Name");
				tmpChild6 = Reflection.reify(rules, child6Type, childASTs[6]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDcl", "syn", 8, 6, e);
			}
			try {
				final TypeRep child7Type = new BaseTypeRep("silver:compiler:definition:core:Semi_t");
				tmpChild7 = Reflection.reify(rules, child7Type, childASTs[7]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDcl", "_G_0", 8, 7, e);
			}
			Object tmpAnno0 = null;
			// The single annotation is reified as a Location. It becomes the node's location
			// argument.
			try {
				final TypeRep anno0Type = new BaseTypeRep("silver:core:Location");
				tmpAnno0 = Reflection.reify(rules, anno0Type, annotationASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDcl", "silver:core:location", e);
			}
			// The new node holds fully reified children, so its getters cast them without needing
			// to evaluate any thunks.
			return new PdestructOrderingAttributeDcl(tmpChild0, tmpChild1, tmpChild2, tmpChild3, tmpChild4, tmpChild5, tmpChild6, tmpChild7, tmpAnno0);
		}
		@Override
		public PdestructOrderingAttributeDcl constructDirect(final Object[] children, final Object[] annotations) {
			int counter = 0;
			final Object child0 = children[counter];
			counter++;
			final Object child1 = children[counter];
			counter++;
			final Object child2 = children[counter];
			counter++;
			final Object child3 = children[counter];
			counter++;
			final Object child4 = children[counter];
			counter++;
			final Object child5 = children[counter];
			counter++;
			final Object child6 = children[counter];
			counter++;
			final Object child7 = children[counter];
			counter++;
			counter = 0;
			final Object anno0 = annotations[counter];
			counter++;
			return new PdestructOrderingAttributeDcl(child0, child1, child2, child3, child4, child5, child6, child7, anno0);
		}
		@Override
		public String getName() { return "silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDcl"; }
		@Override
		public common.RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() { return nonterminalton; }
		@Override
		public String getTypeUnparse() { return "top::AGDcl ::= 'ordering' 'attribute' inh::Name ',' keySyn::Name ',' syn::Name ';' "; }

		@Override
		public int getChildCount() { return 8; }

		/**
		 * One annotation, matching the single location entry that reify requires.
		 */
		@Override
		public int getAnnoCount() { return 1; }
		
		public String[] getOccursInh() { return occurs_inh; }
		
		@Override
		public String[] getChildTypes() { return childTypes; }

		@Override
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	@Override
	public RTTIManager.Prodleton<PdestructOrderingAttributeDcl> getProdleton() {
			return PdestructOrderingAttributeDcl.prodleton;
	}
	/**
	 * A single shared Prodleton serves every instance through getProdleton.
	 */
	public static final RTTIManager.Prodleton<PdestructOrderingAttributeDcl> prodleton = new Prodleton();
	/**
	 * factory is the shared builder for this production. Its invoke maps arrays positionally like
	 * constructDirect, with the same length requirements, but ignores the origin context.
	 */
	public static final NodeFactory<NAGDcl> factory = new Factory();		public static final class Factory extends NodeFactory<NAGDcl> {
		@Override
		public final NAGDcl invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PdestructOrderingAttributeDcl(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], annotations[0]);
		}
		@Override
		public final common.AppTypeRep getType () {
			// Builds the curried function type one argument at a time. FunctionTypeRep(8,
			// {"location"}) takes eight child types and the location annotation. The innermost
			// AppTypeRep supplies Ordering_kwd, and each outer AppTypeRep adds the next type in
			// child order, then Location, then the AGDcl result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new common.FunctionTypeRep(8, new String[] {"location"}), new BaseTypeRep("silver:compiler:extension:autoattr:Ordering_kwd")), new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}
		/**
		 * Returns the production's full name, the same string getName gives.
		 */
		public final String toString() { return "silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDcl"; }
	}

}
