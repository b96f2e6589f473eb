/*
 * Builds and evaluates a parse-tree node for a brace-delimited block of production statements. The
 * node holds an opening brace token, a statement list and a closing brace token as lazily demanded
 * children, plus a location annotation. Attribute equations live in static tables indexed by
 * attribute number, and those tables stay empty until initProductionAttributeDefinitions fills
 * them. Inherited attributes are copied from the block down to the statement list, and unparse,
 * translation and errors are computed from that list, with one added error when the enclosing
 * frame forbids actions. Prodleton rebuilds nodes from reflected ASTs or raw arrays, and Factory
 * builds them from positional argument arrays.
 */
package silver.compiler.modification.copper;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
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

import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.NProductionStmts;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.PgetTermThatWasDecorated;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

public final class PblockStmt extends NProductionStmt {
	/**
	 * Child index 0 is the opening brace, read through getChild__G_2; index 2 is the closing
	 * brace, read through getChild__G_0. These indices select entries in every per-child array and
	 * switch below.
	 */
	public static final int i__G_2 = 0;
	public static final int i_stmts = 1;
	public static final int i__G_0 = 2;
	/**
	 * Only slot 1, the statement list, names a nonterminal type; the two brace token slots hold
	 * null.
	 */
	public static final String[] childTypes = new String[] {
		null,
		"silver:compiler:definition:core:ProductionStmts",
		null
	};
	/**
	 * Sizes every local-attribute table below from a count kept in Init, so all those arrays share
	 * one length.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_blockStmt;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NProductionStmt.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NProductionStmt.num_syn_attrs];
	/**
	 * Each per-child table has three slots, one per child. The static block below fills only slot
	 * 1, so lookups for the brace children return null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
	public static final Lazy[][] childTransDecSites = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	static {
		// Init child inherited attribute arrays as needed
		childInheritedAttributes[1] = new Lazy[NProductionStmts.num_inh_attrs];
		// Sized by the statement list's synthesized-attribute count, giving each synthesized
		// attribute of the child its own row.
		childTransInheritedAttributes[1] = new Lazy[NProductionStmts.num_syn_attrs][];
		childTransDecSites[1] = new Lazy[NProductionStmts.num_syn_attrs];
	}
	public static final int[] childInhContextTypeVars = new int[] {
		-1,
		-1,
		-1
	};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Fields are typed Object because a child may be stored unevaluated; each getter below demands
	 * it and writes the result back.
	 */
	private Object child_openBrace;
	private Object child_stmts;
	private Object child_closeBrace;

	public final TLCurly_t getChild__G_2() {
		// Writing the demanded value back means later calls skip the demand step. A child of the
		// wrong type fails here with a ClassCastException.
		TLCurly_t result = (TLCurly_t) common.Util.demand(child_openBrace);
		child_openBrace = result;
		return result;
	}

	public final NProductionStmts getChild_stmts() {
		NProductionStmts result = (NProductionStmts) common.Util.demand(child_stmts);
		child_stmts = result;
		return result;
	}

	public final TRCurly_t getChild__G_0() {
		TRCurly_t result = (TRCurly_t) common.Util.demand(child_closeBrace);
		child_closeBrace = result;
		return result;
	}

	public static final RTTIManager.Prodleton<PblockStmt> prodleton;
	public static final NodeFactory<NProductionStmt> factory;
	static {
		prodleton = new Prodleton();
		factory = new Factory();
	}

	public PblockStmt(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_openBrace, final Object c_stmts, final Object c_closeBrace, final Object location) {
		// Only the unique-invocation flag and the location reach the superclass; the three
		// children are kept in this class's fields.
		super(isUniqueInvocation, location);

		this.child_openBrace = c_openBrace;
		this.child_stmts = c_stmts;
		this.child_closeBrace = c_closeBrace;
	}

	/* Convenience versions of the constructor. */
	public PblockStmt(final NOriginInfo origin, final Object c_openBrace, final Object c_stmts, final Object c_closeBrace, final Object location) {
		// Defaults isUniqueInvocation to false.
		this(origin, false, c_openBrace, c_stmts, c_closeBrace, location);
	}

	public PblockStmt(final boolean isUniqueInvocation, final Object c_openBrace, final Object c_stmts, final Object c_closeBrace, final Object location) {
		// Defaults the origin to null.
		this(null, isUniqueInvocation, c_openBrace, c_stmts, c_closeBrace, location);
	}

	/**
	 * Shortest form, used by reify, constructDirect, Factory and evalUndecorate: null origin and
	 * isUniqueInvocation false.
	 */
	public PblockStmt(final Object c_openBrace, final Object c_stmts, final Object c_closeBrace, final Object location) {
		this(null, c_openBrace, c_stmts, c_closeBrace, location);
	}

	@Override
	public Object getChild(final int i) {
		// Forces the selected child; any index outside 0 to 2 yields null rather than throwing.
		switch(i) {
		case i__G_2: return getChild__G_2();
		case i_stmts: return getChild_stmts();
		case i__G_0: return getChild__G_0();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int i) {
		// Returns the stored child without forcing it, so a still-unevaluated child comes back as
		// is.
		switch(i) {
		case i__G_2: return child_openBrace;
		case i_stmts: return child_stmts;
		case i__G_0: return child_closeBrace;
		default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int i) {
		// No child of this production has a decoration site, so every index yields null.
		switch(i) {
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 3;
	}

	@Override
	public Lazy getSynthesized(final int i) {
		// No bounds check; the index must be a valid attribute number, and an attribute without an
		// equation here yields null.
		return synthesizedAttributes[i];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int index) {
		return localInheritedAttributes[index];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int index) {
		return childInheritedAttributes[index];
	}

	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int index) {
		return localTransInheritedAttributes[index];
	}

	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int index) {
		return childTransInheritedAttributes[index];
	}

	@Override
	public Lazy[] getLocalTransDecSites(final int index) {
		return localTransDecSites[index];
	}

	@Override
	public Lazy[] getChildTransDecSites(final int index) {
		return childTransDecSites[index];
	}

	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// Rebuilds the node with the same brace tokens and location, replacing only the statement
		// list with its undecorated form taken from the context.
		return new PblockStmt(child_openBrace, context.childUndecoratedLazy(i_stmts), child_closeBrace, anno_silver_core_location);
	}

	@Override
	public boolean hasForward() {
		// This production defines its own equations instead of forwarding, so evalForward is never
		// expected to be reached.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:modification:copper:blockStmt erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int index) {
		return localAttributes[index];
	}

	@Override
	public Lazy getLocalDecSite(final int index) {
		return localDecSites[index];
	}

	@Override
	public boolean getLocalIsForward(final int index) {
		return localIsForward[index];
	}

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
		return "silver:compiler:modification:copper:blockStmt";
	}

	@Override
	public final TypeRep getType() {
		TypeRep res;
		// Checks each child's runtime type against its declared type in order. Because
		// Reflection.getType is given the getter results, all three children are forced here.
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), Reflection.getType(this.getChild__G_2())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException s) {
			// Wraps the failure so the trace names which child did not unify.
			throw new common.exceptions.TraceException("While constructing type of child \'_G_2\' of production \'silver:compiler:modification:copper:blockStmt\'", s);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ProductionStmts"), Reflection.getType(this.getChild_stmts())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException s) {
			throw new common.exceptions.TraceException("While constructing type of child \'stmts\' of production \'silver:compiler:modification:copper:blockStmt\'", s);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), Reflection.getType(this.getChild__G_0())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException s) {
			throw new common.exceptions.TraceException("While constructing type of child \'_G_0\' of production \'silver:compiler:modification:copper:blockStmt\'", s);
		}
		// Every successful check yields the fixed result type ProductionStmt.
		res = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
		return res;
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PblockStmt> {
		@Override
		public PblockStmt reify(final NAST ast, final ConsCell rules, final TypeRep type, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only when Java assertions are enabled.
			assert annotationNames.length == annotationASTs.length;
			// i is never incremented, so the single location annotation is always read from
			// annotationASTs[0].
			int i = 0;

			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");

			// The requested type must unify with ProductionStmt before any child is reified.
			if(!TypeRep.unify(type, givenType)) {
				throw new SilverError("reify is constructing " + type.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:blockStmt AST.");
			}

			// A block always has exactly three children: open brace, statements and close brace.
			if(childASTs.length != 3) {
				throw new SilverError("Production silver:compiler:modification:copper:blockStmt expected 3 child(ren), but got " + childASTs.length + ".");
			}

			final String[] expectedAnnoNames = new String[] {"silver:core:location"};

			// Arrays.equals requires exactly one annotation named silver:core:location; a missing
			// or extra annotation fails here with both name lists in the message.
			if(!Arrays.equals(annotationNames, expectedAnnoNames)) {
				throw new SilverError("Production silver:compiler:modification:copper:blockStmt expected " + common.Util.namesToString(expectedAnnoNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}

			Object c_openBrace = null;
			try {
				// Each child is reified against its declared type. A failure is rethrown with the
				// child name, the child count 3 and the child's position.
				c_openBrace = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[0]);
			} catch(SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:blockStmt", "_G_2", 3, 0, s);
			}
			Object c_stmts = null;
			try {
				c_stmts = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ProductionStmts"), childASTs[1]);
			} catch(SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:blockStmt", "stmts", 3, 1, s);
			}
			Object c_closeBrace = null;
			try {
				c_closeBrace = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[2]);
			} catch(SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:blockStmt", "_G_0", 3, 2, s);
			}
			Object location = null;
			try {
				location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[i]);
			} catch(SilverException s) {
				throw new AnnotationReifyTraceException("silver:compiler:modification:copper:blockStmt", "silver:core:location", s);
			}

			// Builds the node through the four-argument constructor, so the origin is null and
			// isUniqueInvocation is false.
			return new PblockStmt(c_openBrace, c_stmts, c_closeBrace, location);
		}


		@Override
		public PblockStmt constructDirect(Object[] children, Object[] annotations) {
			// Reads children at positions 0, 1 and 2 and the annotation at position 0. It does no
			// length checks, so shorter arrays throw ArrayIndexOutOfBoundsException.
			int i = 0;
			final Object c_openBrace = children[i];
			i++;
			final Object c_stmts = children[i];
			i++;
			final Object c_closeBrace = children[i];
			i++;
			i = 0;
			final Object location = annotations[i];
			i++;

			return new PblockStmt(c_openBrace, c_stmts, c_closeBrace, location);
		}

		@Override public String getName() { return "silver:compiler:modification:copper:blockStmt"; }
		@Override public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() { return NProductionStmt.nonterminalton; }

		/**
		 * The production's signature as written in the grammar, returned as text.
		 */
		@Override public String getTypeUnparse() { return "top::ProductionStmt ::= \'{\' stmts::ProductionStmts \'}\' "; }

		@Override public int getChildCount() { return 3; }
		/**
		 * One annotation, location, matching the single name reify accepts.
		 */
		@Override public int getAnnoCount() { return 1; }

		public String[] getOccursInh() { return PblockStmt.occurs_inh; }
		@Override public String[] getChildTypes() { return PblockStmt.childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	@Override
	public RTTIManager.Prodleton<PblockStmt> getProdleton() { return prodleton; }

	public static final class Factory extends NodeFactory<NProductionStmt> {
		@Override
		public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx is not used; children and the location are taken by position.
			return new PblockStmt(children[0], children[1], children[2], annotations[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Curried type of the constructor: a three-argument function with the named location
			// parameter, applied in turn to LCurly_t, ProductionStmts, RCurly_t and Location,
			// giving ProductionStmt.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmts")), new BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:modification:copper:blockStmt";
		}
	}

	/**
	 * Installs every equation for this production into the static tables. Each Lazy is evaluated
	 * later against the decorated node passed in as context.
	 */
	static void initProductionAttributeDefinitions() {
		// Unparse wraps the list's unparse in a tab-indented brace pair. For example, a list
		// unparsing to "x = 1;" gives "\t{\nx = 1;\n\t}". The inner append sits in a Thunk, so the
		// list's unparse is computed only when the outer append demands it.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("\t{\n"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_stmts, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmts), new StringCatter("\n\t}")}, null);
					}
				})}, null);
			}
		};

		// Passes config from the block down to the statement list unchanged. The next four
		// equations do the same for grammarName, compiledGrammars, env and frame, so the list sees
		// the same context as the block.
		childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmts] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
			}
		};
		childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmts] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
			}
		};
		childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmts] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmt);
			}
		};
		childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmts] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
			}
		};
		childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmts] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt);
			}
		};
		// errors is a collection attribute. The CAerrors object is created only if the slot is
		// still empty, so the base and the added piece below end up on the same collection.
		if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] == null) {
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt);
		}
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The base value of errors is the statement list's own error list.
				return context.childDecorated(i_stmts).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmts);
			}
		});

		// The same guard is repeated so that adding the piece never finds an empty slot, whichever
		// equation set the slot first.
		if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] == null) {
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt);
		}
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).addPiece(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Decorates the inherited frame with no extra inherited attributes and reads
				// permitActions. When it is false, the piece is a one-element list holding a
				// single error; when it is true, the piece is the empty list, so a block nested
				// where actions are allowed adds no error.
				return !((Boolean) ((common.Decorable) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(Init.silver_compiler_modification_copper_permitActions__ON__silver_compiler_definition_core_BlockContext)).booleanValue() ? Pcons.invoke(new OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// The error's location is read lazily from the location annotation
								// of the term that was decorated, meaning this block node.
								return ((Alocation) common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
							}
						}), new StringCatter("Block statement is only permitted in action blocks"));
					}
				}), common.ConsCell.nil) : common.ConsCell.nil;
			}
		});

		synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Translation is taken from the statement list alone; the braces add no output.
				return context.childDecorated(i_stmts).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_ProductionStmts);
			}
		};

		childInheritedAttributes[1][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmts] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Hands the incoming downSubst straight to the statement list.
				return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt);
			}
		};

		childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ProductionStmts] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The statement list always receives an empty list of origin rules.
				return common.ConsCell.nil;
			}
		};

		synthesizedAttributes[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// upSubst is given no real substitution. Demanding it evaluates Perror with the
				// stated message, and that message says it is only fed back here as
				// top.finalSubst.
				return common.Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Shouldn't ever be needed anywhere. (Should only ever be fed back here as top.finalSubst)")));
			}
		};
	}
}
