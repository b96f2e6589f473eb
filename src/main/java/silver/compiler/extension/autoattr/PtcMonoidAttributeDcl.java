/*
 * Represents the declaration form `monoid attribute a tl :: te ;` as a tree node with seven
 * children, and gives it meaning by forwarding to PmonoidAttributeDcl. The forward supplies a
 * `with` token, a `silver:core:mempty` name expression, a comma token and a `silver:core:append`
 * operator expression, so the short form is handled as the longer form built from these parts.
 * Children are held lazily and forced by the getters. The static tables are shared by every
 * instance and indexed by the i_ constants. The static initializer sizes the per-child tables.
 * initProductionAttributeDefinitions must run before the unparse attribute is demanded, because
 * that is where the unparse slot of synthesizedAttributes is filled; until then the slot is null.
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
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.core.TWith_kwd;
import silver.compiler.definition.type.syntax.NBracketedOptTypeExprs;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.compiler.modification.collection.PexprOperator;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.PgetTermThatWasDecorated;

public final class PtcMonoidAttributeDcl extends NAGDcl {

	/** The constant name of this production. */
	private static final String prodName = "silver:compiler:extension:autoattr:tcMonoidAttributeDcl";

	/**
	 * Child positions, used by getChild, getChildLazy and the per-child tables below. The
	 * constructor stores _G_6, _G_5, _G_2 and _G_0 into child_monoid, child_attribute,
	 * child_colonColons and child_semi, so those four indices refer to the token children.
	 */
	public static final int i__G_6 = 0;
	public static final int i__G_5 = 1;
	public static final int i_a = 2;
	public static final int i_tl = 3;
	public static final int i__G_2 = 4;
	public static final int i_te = 5;
	public static final int i__G_0 = 6;

	/**
	 * Indexed by the i_ constants. It is null at the four token positions and names a nonterminal
	 * only for a, tl and te.
	 */
	public static final String[] childTypes = {
		null,
		null,
		"silver:compiler:definition:core:Name",
		"silver:compiler:definition:type:syntax:BracketedOptTypeExprs",
		null,
		"silver:compiler:definition:type:syntax:TypeExpr",
		null
	};

	/**
	 * Taken from the shared Init count, so every local-attribute table below has exactly this
	 * length.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_tcMonoidAttributeDcl;

	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];

	/**
	 * Has seven rows, one per child. The static block fills only the rows for a, tl and te; the
	 * token rows stay null, and a lookup on them returns null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[7][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[7][][];
	public static final Lazy[][] childTransDecSites = new Lazy[7][];

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

	/**
	 * Every entry is -1, one per child in constructor order.
	 */
	public static final int[] childInhContextTypeVars = {
		-1 /* monoid */,
		-1 /* attribute */,
		-1 /* a */,
		-1 /* tl */,
		-1 /* colonColons */,
		-1 /* te */,
		-1 /* semi */
	};
	/**
	 * Sized like the other local tables. Nothing shown writes to it, so each entry keeps Java's
	 * default of 0.
	 */
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/* Node data */

	private Object child_monoid; // may be a Thunk until demanded

	private Object child_attribute; // may be a Thunk until demanded

	private Object child_a; // may be a Thunk until demanded

	private Object child_tl; // may be a Thunk until demanded

	private Object child_colonColons; // may be a Thunk until demanded

	private Object child_te; // may be a Thunk until demanded

	private Object child_semi; // may be a Thunk until demanded

	/**
	 * Both are assigned once in the static block, after the per-child tables have been sized.
	 */
	public static final RTTIManager.Prodleton<PtcMonoidAttributeDcl> prodleton;
	public static final NodeFactory<NAGDcl> factory;

	static {
		// Each nonterminal child's inherited table is sized by that child's inherited-attribute
		// count. Its trans tables are sized by the synthesized-attribute count.
		childInheritedAttributes[i_a] = new Lazy[NName.num_inh_attrs];
		childTransInheritedAttributes[i_a] = new Lazy[NName.num_syn_attrs][];
		childTransDecSites[i_a] = new Lazy[NName.num_syn_attrs];
		childInheritedAttributes[i_tl] = new Lazy[NBracketedOptTypeExprs.num_inh_attrs];
		childTransInheritedAttributes[i_tl] = new Lazy[NBracketedOptTypeExprs.num_syn_attrs][];
		childTransDecSites[i_tl] = new Lazy[NBracketedOptTypeExprs.num_syn_attrs];
		childInheritedAttributes[i_te] = new Lazy[NTypeExpr.num_inh_attrs];
		childTransInheritedAttributes[i_te] = new Lazy[NTypeExpr.num_syn_attrs][];
		childTransDecSites[i_te] = new Lazy[NTypeExpr.num_syn_attrs];
		prodleton = new Prodleton();
		factory = new Factory();
	}

	/* Constructors */

	public PtcMonoidAttributeDcl(final NOriginInfo originInfo, final boolean isUniqueInvocation,
			final Object c__G_6, final Object c__G_5, final Object c_a, final Object c_tl, final Object c__G_2, final Object c_te, final Object c__G_0, final Object location) {
		// Children are stored exactly as passed and are not forced, so each may still be a Thunk.
		// Only isUniqueInvocation and location reach the superclass.
		super(isUniqueInvocation, location);
			this.child_monoid = c__G_6;
			this.child_attribute = c__G_5;
			this.child_a = c_a;
			this.child_tl = c_tl;
			this.child_colonColons = c__G_2;
			this.child_te = c_te;
			this.child_semi = c__G_0;
	}

	/**
	 * Uses false for isUniqueInvocation.
	 */
	public PtcMonoidAttributeDcl(final NOriginInfo originInfo, final Object c__G_6, final Object c__G_5, final Object c_a, final Object c_tl, final Object c__G_2, final Object c_te, final Object c__G_0, final Object location) {
		this(originInfo, false, c__G_6, c__G_5, c_a, c_tl, c__G_2, c_te, c__G_0, location);
	}

	/**
	 * Uses null for originInfo.
	 */
	public PtcMonoidAttributeDcl(final boolean isUniqueInvocation,
			final Object c__G_6, final Object c__G_5, final Object c_a, final Object c_tl, final Object c__G_2, final Object c_te, final Object c__G_0, final Object location) {
		this(null, isUniqueInvocation, c__G_6, c__G_5, c_a, c_tl, c__G_2, c_te, c__G_0, location);
	}

	/**
	 * Goes through the overload above, so both originInfo and isUniqueInvocation get their
	 * defaults (null and false).
	 */
	public PtcMonoidAttributeDcl(final Object c__G_6, final Object c__G_5, final Object c_a, final Object c_tl, final Object c__G_2, final Object c_te, final Object c__G_0, final Object location) {
		this(null, c__G_6, c__G_5, c_a, c_tl, c__G_2, c_te, c__G_0, location);
	}

	/**
	 * Util.demand forces a pending thunk. The result is written back into the field, so later
	 * calls skip evaluation. A child of the wrong type fails here with a ClassCastException. The
	 * other six getters follow the same pattern.
	 */
	public final TMonoid_kwd getChild__G_6() {
		TMonoid_kwd result = (TMonoid_kwd)Util.demand(this.child_monoid);
		this.child_monoid = result;
		return result;
	}

	public final TAttribute_kwd getChild__G_5() {
		TAttribute_kwd result = (TAttribute_kwd)Util.demand(this.child_attribute);
		this.child_attribute = result;
		return result;
	}

	public final NName getChild_a() {
		NName result = (NName)Util.demand(this.child_a);
		this.child_a = result;
		return result;
	}

	public final NBracketedOptTypeExprs getChild_tl() {
		NBracketedOptTypeExprs result = (NBracketedOptTypeExprs)Util.demand(this.child_tl);
		this.child_tl = result;
		return result;
	}

	public final TColonColon_t getChild__G_2() {
		TColonColon_t result = (TColonColon_t)Util.demand(this.child_colonColons);
		this.child_colonColons = result;
		return result;
	}

	public final NTypeExpr getChild_te() {
		NTypeExpr result = (NTypeExpr)Util.demand(this.child_te);
		this.child_te = result;
		return result;
	}

	public final TSemi_t getChild__G_0() {
		TSemi_t result = (TSemi_t)Util.demand(this.child_semi);
		this.child_semi = result;
		return result;
	}

	/**
	 * Forces the child at the given position. Any index outside 0 to 6 returns null rather than
	 * throwing.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
		
		case 0: return this.getChild__G_6();
		
		case 1: return this.getChild__G_5();
		
		case 2: return this.getChild_a();
		
		case 3: return this.getChild_tl();
		
		case 4: return this.getChild__G_2();
		
		case 5: return this.getChild_te();
		
		case 6: return this.getChild__G_0();
		
		default: return null;
		}
	}
	
	/**
	 * Returns the stored field as is, which may still be an unevaluated Thunk. Unlike getChild, it
	 * never forces evaluation.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		
		case 0: return this.child_monoid;
		
		case 1: return this.child_attribute;
		
		case 2: return this.child_a;
		
		case 3: return this.child_tl;
		
		case 4: return this.child_colonColons;
		
		case 5: return this.child_te;
		
		case 6: return this.child_semi;
		
		default: return null;
		}
	}
	
	/**
	 * There is no case label, so every index, valid or not, returns null.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
		
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 7;
	}

	/**
	 * Reads from the shared static table. A slot stays null until
	 * initProductionAttributeDefinitions or other code fills it.
	 */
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

	/**
	 * The token children are reused as stored. For a, tl and te, the context supplies lazy
	 * undecorated values, so any changes made during decoration are not carried over. The location
	 * annotation is carried over as is.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new PtcMonoidAttributeDcl(
			this.child_monoid,
			this.child_attribute,
			context.childUndecoratedLazy(i_a),
			context.childUndecoratedLazy(i_tl),
			this.child_colonColons,
			context.childUndecoratedLazy(i_te),
			this.child_semi,
				this.anno_silver_core_location);
	}

	/**
	 * Always true, so attributes this node does not define are looked up on the tree built by
	 * evalForward.
	 */
	@Override
	public boolean hasForward() {
		return true;
	}

	/**
	 * Builds the longer declaration form. The original tokens are passed as they are. The name,
	 * type list and type are undecorated from the context. The extra pieces are thunks, so each is
	 * built only if the forward tree demands it.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		return new PmonoidAttributeDcl(
			false,
			context.childAsIsLazy(i__G_6),
			context.childAsIsLazy(i__G_5),
			Thunk.transformUndecorate(context.childDecoratedLazy(i_a)),
			Thunk.transformUndecorate(context.childDecoratedLazy(i_tl)),
			context.childAsIsLazy(i__G_2),
			Thunk.transformUndecorate(context.childDecoratedLazy(i_te)),
			new Thunk(new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					// This keyword token is not in the source text, so it gets a bogus location
					// instead of one taken from a child.
					return new TWith_kwd(new StringCatter("with"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
				}
			}),
			new Thunk(new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					// Builds a bare reference to `silver:core:mempty`. Its name and the expression
					// both take the location of te's underlying term, so any error points at the
					// declared type.
					return new PbaseExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return PqName.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// Finds the term that te was decorated from and reads its location
								// annotation. The same lookup repeats for every piece that is
								// placed at te.
								return (((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_te)))).getAnno_silver_core_location());
							}
						}), new StringCatter("silver:core:mempty"));
					}
				}), new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return (((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_te)))).getAnno_silver_core_location());
					}
				}));
				}
			}),
			new Thunk(new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					// The comma token is also not in the source, so it is given a bogus location
					// like the `with` token.
					return new TComma_t(new StringCatter(","), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
				}
			}),
			new Thunk(new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					// Wraps a reference to `silver:core:append` as the operator expression. Both
					// the inner name and the outer node are placed at te's location.
					return new PexprOperator(false, new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new PbaseExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return PqName.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return (((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_te)))).getAnno_silver_core_location());
							}
						}), new StringCatter("silver:core:append"));
					}
				}), new Thunk(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return (((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_te)))).getAnno_silver_core_location());
						}
					}));
				}
			}), new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return (((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_te)))).getAnno_silver_core_location());
					}
				}));
				}
			}),
			context.childAsIsLazy(i__G_0),
			new Thunk(new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					// Here the context itself is passed instead of a child, so the forward tree
					// takes the location of this whole declaration.
					return (((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location());
				}
			}));
	}

	/**
	 * Like the other table accessors below, this reads the shared static array without a bounds
	 * check. An out-of-range key throws ArrayIndexOutOfBoundsException.
	 */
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
		return prodName;
	}

	/**
	 * Checks each child against its expected type, in child order. The first failure is wrapped in
	 * a TraceException naming that child. Calling it forces all seven children.
	 */
	@Override
	public final TypeRep getType() {
		
		
		try {

				// A failed unification throws SilverInternalError. The catch below wraps it
				// together with the child name.
				if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:autoattr:Monoid_kwd"), Reflection.getType(this.getChild__G_6())))
					throw new SilverInternalError("Unification failed.");
			
		} catch (SilverException sx) {
			throw new TraceException("While constructing type of child " + "'_G_6'" + " of production '" + prodName + "'", sx);
		}
		
		
		try {

				if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), Reflection.getType(this.getChild__G_5())))
					throw new SilverInternalError("Unification failed.");
			
		} catch (SilverException sx) {
			throw new TraceException("While constructing type of child " + "'_G_5'" + " of production '" + prodName + "'", sx);
		}
		
		
		try {

				if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_a())))
					throw new SilverInternalError("Unification failed.");
			
		} catch (SilverException sx) {
			throw new TraceException("While constructing type of child " + "'a'" + " of production '" + prodName + "'", sx);
		}
		
		
		try {

				if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), Reflection.getType(this.getChild_tl())))
					throw new SilverInternalError("Unification failed.");
			
		} catch (SilverException sx) {
			throw new TraceException("While constructing type of child " + "'tl'" + " of production '" + prodName + "'", sx);
		}
		
		
		try {

				if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), Reflection.getType(this.getChild__G_2())))
					throw new SilverInternalError("Unification failed.");
			
		} catch (SilverException sx) {
			throw new TraceException("While constructing type of child " + "'_G_2'" + " of production '" + prodName + "'", sx);
		}
		
		
		try {

				if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(this.getChild_te())))
					throw new SilverInternalError("Unification failed.");
			
		} catch (SilverException sx) {
			throw new TraceException("While constructing type of child " + "'te'" + " of production '" + prodName + "'", sx);
		}
		
		
		try {

				if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild__G_0())))
					throw new SilverInternalError("Unification failed.");
			
		} catch (SilverException sx) {
			throw new TraceException("While constructing type of child " + "'_G_0'" + " of production '" + prodName + "'", sx);
		}
		
		
		// It is reached only if all seven children unify, and the result is always AGDcl.
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}

	@Override
	public RTTIManager.Prodleton<PtcMonoidAttributeDcl> getProdleton() {
		return prodleton;
	}

	/**
	 * Runtime description of the production. It is used to rebuild a node from an AST (reify) or
	 * from plain arrays (constructDirect).
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PtcMonoidAttributeDcl> {

		@Override
		public String getTypeUnparse() {
			// The production's signature as text, in the same child order as the i_ constants.
			return "top::AGDcl ::= 'monoid' 'attribute' a::Name tl::BracketedOptTypeExprs '::' te::TypeExpr ';' ";
		}

		/**
		 * The checks run in order: result type, then child count, then annotation names. After
		 * that each child is reified in turn, and the location annotation last. The first failure
		 * stops the whole reification.
		 */
		@Override
		public PtcMonoidAttributeDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			
			int ia_silver_core_location = 0;
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
			// Unifying with AGDcl means a request for any other nonterminal fails before any child
			// is touched.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + this.getName() + " AST.");
			}
			
			// Exactly seven child ASTs are required. For example, six fails here with a message
			// giving both counts.
			if(childASTs.length != getChildCount())
				throw new SilverError("Production " + getName() + " expected " + getChildCount() + " child(ren), but got " + childASTs.length + ".");

			// Arrays.equals compares both order and length, so the names must be exactly the
			// single location annotation. Either a missing or an extra annotation is rejected.
			if(!Arrays.equals(annotationNames, new String[] { "silver:core:location" }))
				throw new SilverError("Production " + getName() + " expected " + Util.namesToString(new String[] { "silver:core:location" }, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

			Object location = null;

			
			// Each child is reified against its fixed type. A failure is wrapped with the
			// production name, the child name, the total of 7 and the child's position.
			Object c_monoid = null;
			
			try {
				c_monoid = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:Monoid_kwd"), childASTs[0]);
			} catch (SilverException sx) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:tcMonoidAttributeDcl", "_G_6", 7, 0, sx);
			}
			
			Object c_attribute = null;
			
			try {
				c_attribute = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[1]);
			} catch (SilverException sx) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:tcMonoidAttributeDcl", "_G_5", 7, 1, sx);
			}
			
			Object c_a = null;
			
			try {
				c_a = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[2]);
			} catch (SilverException sx) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:tcMonoidAttributeDcl", "a", 7, 2, sx);
			}
			
			Object c_tl = null;
			
			try {
				c_tl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[3]);
			} catch (SilverException sx) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:tcMonoidAttributeDcl", "tl", 7, 3, sx);
			}
			
			Object c_colonColons = null;
			
			try {
				c_colonColons = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[4]);
			} catch (SilverException sx) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:tcMonoidAttributeDcl", "_G_2", 7, 4, sx);
			}
			
			Object c_te = null;
			
			try {
				c_te = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[5]);
			} catch (SilverException sx) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:tcMonoidAttributeDcl", "te", 7, 5, sx);
			}
			
			Object c_semi = null;
			
			try {
				c_semi = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[6]);
			} catch (SilverException sx) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:tcMonoidAttributeDcl", "_G_0", 7, 6, sx);
			}
			
			try {
				// The location is reified after all the children, so a bad child is reported
				// before a bad location.
				location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (SilverException sx) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:tcMonoidAttributeDcl", "silver:core:location", sx);
			}
			

			return new PtcMonoidAttributeDcl(c_monoid, c_attribute, c_a, c_tl, c_colonColons, c_te, c_semi, location);
		}

		/**
		 * The children are read positionally, 0 to 6. The counter is then reset to read annos from
		 * 0, where only location is expected. Nothing is forced or type-checked here.
		 */
		@Override
		public PtcMonoidAttributeDcl constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_monoid = children[counter];
			++counter;
			Object c_attribute = children[counter];
			++counter;
			Object c_a = children[counter];
			++counter;
			Object c_tl = children[counter];
			++counter;
			Object c_colonColons = children[counter];
			++counter;
			Object c_te = children[counter];
			++counter;
			Object c_semi = children[counter];
			counter = 0;
			Object location = annos[counter];
			++counter;
			return new PtcMonoidAttributeDcl(c_monoid, c_attribute, c_a, c_tl, c_colonColons, c_te, c_semi, location);
		}

		@Override
		public final String getName() {
			return prodName;
		}

		@Override
		public final RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
			return NAGDcl.nonterminalton;
		}

		public final String[] getOccursInh() {
			return occurs_inh;
		}

		/**
		 * Matches getNumberOfChildren and the seven-slot per-child tables.
		 */
		@Override
		public int getChildCount() {
			return 7;
		}

		@Override
		public int getAnnoCount() {
			return 1;
		}

		@Override
		public String[] getChildTypes() {
			return childTypes;
		}
		
		@Override
		public final Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
		
	}

	/**
	 * Builds nodes from positional arrays. The originCtx argument is not passed on, so the
	 * resulting node gets the constructor's null originInfo.
	 */
	public static final class Factory extends NodeFactory<NAGDcl> {

		@Override
		public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PtcMonoidAttributeDcl(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// A curried type: the seven-argument function type with a named location is applied in
			// turn to the seven child types, then Location, and finally the AGDcl result. That
			// makes nine nested applications.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(7, new String[] { "location" }), new BaseTypeRep("silver:compiler:extension:autoattr:Monoid_kwd")), new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}

		@Override
		public final String toString() {
			return prodName;
		}

	}

	/**
	 * Fills the shared unparse slot on the class's synthesized table. It has to be called before
	 * any node's unparse is demanded.
	 */
	static void initProductionAttributeDefinitions() {
		// unparse of the declaration: "monoid attribute <a><tl> :: <te>;"
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// A right-nested chain of String appends. Each tail is a thunk, so a child's
				// unparse is demanded only when that append needs it. For example, if a, tl and te
				// unparse to "sum", "<a>" and "[a]", the result is "monoid attribute sum<a> ::
				// [a];".
				return new Isilver_core_Semigroup_String().getMember_append()
				.invoke(new OriginContext(context.getNode(), null), new Object[] {
				new StringCatter("monoid attribute "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new Isilver_core_Semigroup_String().getMember_append()
						.invoke(new OriginContext(context.getNode(), null), new Object[] {
						context.childDecoratedSynthesizedLazy(i_a, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return new Isilver_core_Semigroup_String().getMember_append()
								.invoke(new OriginContext(context.getNode(), null), new Object[] {
								context.childDecoratedSynthesizedLazy(i_tl, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), new Thunk<Object>(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new Isilver_core_Semigroup_String().getMember_append()
										.invoke(new OriginContext(context.getNode(), null), new Object[] {
										new StringCatter(" :: "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												// The innermost append joins te's unparse with the
												// closing ";". No space is added, so the semicolon
												// directly follows the type text.
												return new Isilver_core_Semigroup_String().getMember_append()
												.invoke(new OriginContext(context.getNode(), null), new Object[] {
												context.childDecoratedSynthesizedLazy(i_te, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new StringCatter(";")
												},
														null);
											}
										})}, null);
									}
								})},
										null);
							}
						})},
								null);
					}
				})}, null);
			}
		};
		
	}

}
