/*
 * Represents one "disambiguate" lexer class modifier as a tree node. It holds a keyword child, an
 * action-code child and a location annotation, and forces each lazily on first access. The
 * attribute definitions live in static Lazy tables that every instance shares.
 * initProductionAttributeDefinitions fills those tables: it defines the unparse text, adds a lexer
 * class disambiguation entry to the lexerClassModifiers collection, derives a flow graph for the
 * action code from three locals, and supplies the action code's env and frame. Prodleton rebuilds
 * a node from AST values, checking them first, while Factory and constructDirect build one
 * directly from positional arrays.
 */
package silver.compiler.modification.copper;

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

import silver.compiler.definition.concrete_syntax.ast.PlexerClassDisambiguate;
import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.env.PsearchEnvTree;
import silver.compiler.definition.flow.driver.PconstructAnonymousGraph;
import silver.core.Alocation;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Phead;

public final class PlexerClassModifierDisambiguate extends NLexerClassModifier {

	/**
	 * Child positions used by getChild, getChildLazy and the per-child attribute tables: the
	 * keyword is slot 0 and the action code is slot 1.
	 */
	public  static final int i__G_1 = 0;
	public  static final int i_acode = 1;
	/**
	 * Each child field holds either an unforced value or, after its getter runs once, the forced
	 * result, which replaces the original.
	 */
	private               Object child_kwd;
	private               Object child_acode;

	/**
	 * Indexed by child position: slot 0, the keyword, has no entry, and slot 1 names the action
	 * code nonterminal.
	 */
	public static final String[] childTypes = new String[] {
	null,
	"silver:compiler:modification:copper:ActionCode_c",
	};

	/**
	 * The three shorter constructors all delegate here, passing false for isUniqueInvocation and
	 * null for origin when those are not given.
	 */
	public PlexerClassModifierDisambiguate(final NOriginInfo origin, boolean isUniqueInvocation, Object c_kwd, Object c_acode, Object a_silver_core_location) {
		super(isUniqueInvocation, a_silver_core_location);
		this.child_kwd = c_kwd;
		this.child_acode = c_acode;
	}
	
	public PlexerClassModifierDisambiguate(final NOriginInfo origin, Object c_kwd, Object c_acode, Object a_silver_core_location) {
		this(origin, false,c_kwd, c_acode, a_silver_core_location);
	}
	public PlexerClassModifierDisambiguate(boolean isUniqueInvocation, Object c_kwd, Object c_acode, Object a_silver_core_location) {
		this((NOriginInfo)null, isUniqueInvocation,c_kwd, c_acode, a_silver_core_location);
	}
	public PlexerClassModifierDisambiguate(Object c_kwd, Object c_acode, Object a_silver_core_location) {
		this((NOriginInfo)null, c_kwd, c_acode, a_silver_core_location);
	}

	// Implement the abstract methods required by superclasses
	public final TDisambiguation_kwd getChild__G_1() {
		TDisambiguation_kwd result;
		// Util.demand forces the stored value, and storing the result back means later calls
		// return it without evaluating again.
		result = (TDisambiguation_kwd) Util.demand(child_kwd);
		child_kwd = result;
		return result;
	}
	public final NActionCode_c getChild_acode() {
		NActionCode_c result;
		result = (NActionCode_c) Util.demand(child_acode);
		child_acode = result;
		return result;
	}
	/**
	 * Returns the forced child for index 0 or 1; any other index yields null rather than throwing.
	 */
	public Object getChild(int index) {
		switch (index) {
			case i__G_1: return getChild__G_1();
			case i_acode: return getChild_acode();
			default: return null;
		}
	}
	/**
	 * Unlike getChild, this does not force anything, so the caller may receive an unevaluated
	 * value or an already-forced one, whichever is stored at the moment.
	 */
	public Object getChildLazy(int index) {
		switch (index) {
			case i__G_1: return this.child_kwd;
			case i_acode: return this.child_acode;
			default: return null;
		}
	}
	/**
	 * Neither child has a decoration site, so every index falls through to null.
	 */
	public Lazy getChildDecSite(int index) {
		switch (index) {
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 2;
	}
	/**
	 * These accessors index the static tables below, so all instances of this production read the
	 * same definitions.
	 */
	public Lazy getSynthesized(int index) { return synthesizedAttributes[index];}

	
	public Lazy[] getLocalInheritedAttributes(int key){ return localInheritedAttributes[key];}
	
	public Lazy[] getChildInheritedAttributes(int key){ return childInheritedAttributes[key];}

        
	public Lazy[][] getLocalTransInheritedAttributes(int key){ return localTransInheritedAttributes[key]; }

	public Lazy[][] getChildTransInheritedAttributes(int key){ return childTransInheritedAttributes[key]; }
	
	
	public Lazy[] getLocalTransDecSites(int key){ return localTransDecSites[key]; }
	
        
	public Lazy[] getChildTransDecSites(int key){ return childTransDecSites[key]; }

	/**
	 * Rebuilds the node with the keyword reused exactly as stored, while the action code is
	 * replaced by the undecorated form the context supplies for slot 1; the location annotation is
	 * carried over unchanged.
	 */
	public Node evalUndecorate(DecoratedNode context) {
		return new PlexerClassModifierDisambiguate(
		child_kwd,
		context.childUndecoratedLazy(i_acode),
		anno_silver_core_location
		);
	}

	/**
	 * Because this is false, evalForward is not expected to be called, and it throws if it is.
	 */
	public boolean hasForward() {
		return false;
	}

	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production " + getName() + " erroneously claimed to forward");
	}

	public Lazy getForwardInheritedAttributes(int index) { return forwardInheritedAttributes[index];}

	public Lazy getLocal(int key) { return localAttributes[key];}

	public Lazy getLocalDecSite(int key) { return localDecSites[key];}

	public boolean getLocalIsForward(int key) { return localIsForward[key];}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
	}

	public String getName() {
		return "silver:compiler:modification:copper:lexerClassModifierDisambiguate";
	}

	/**
	 * Forces both children and unifies each child's runtime type with its declared type; a failed
	 * unification raises SilverInternalError, which is wrapped in a TraceException naming the
	 * child, before the LexerClassModifier type is returned.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:copper:Disambiguation_kwd"), Reflection.getType(getChild__G_1()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:modification:copper:lexerClassModifierDisambiguate'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:copper:ActionCode_c"), Reflection.getType(getChild_acode()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'acode' of production 'silver:compiler:modification:copper:lexerClassModifierDisambiguate'", e);
		}
		return new BaseTypeRep("silver:compiler:modification:copper:LexerClassModifier");
	}

	/**
	 * This count from Init sizes every per-local table below, and the Init keys used in
	 * initProductionAttributeDefinitions index into them.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_lexerClassModifierDisambiguate;

	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[NLexerClassModifier.num_inh_attrs];

	public static final Lazy[] synthesizedAttributes = new Lazy[NLexerClassModifier.num_syn_attrs];
	
	/**
	 * One slot per child, but only the action-code slot is allocated in the static block, so slot
	 * 0 for the keyword stays null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
      
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];

	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];


	/**
	 * Both entries are -1, one per child.
	 */
	public static final int[] childInhContextTypeVars = {-1, -1};

	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// The action code's inherited table is sized by its nonterminal's inherited count, while
		// both translation tables are sized by its synthesized count.
		childInheritedAttributes[i_acode] = new Lazy[NActionCode_c.num_inh_attrs];
	
		childTransInheritedAttributes[i_acode] = new Lazy[NActionCode_c.num_syn_attrs][];
	
		childTransDecSites[i_acode] = new Lazy[NActionCode_c.num_syn_attrs];
	}

	/**
	 * A single shared Prodleton through which runtime reflection reifies and describes this
	 * production.
	 */
	public final static RTTIManager.Prodleton<PlexerClassModifierDisambiguate> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PlexerClassModifierDisambiguate> {
	
		/**
		 * Checks are made in a fixed order: result type, then child count, then annotation names,
		 * then the children and the annotation are reified. For example, an AST with three
		 * children fails with "expected 2 child(ren), but got 3." before any child is reified.
		 */
		public PlexerClassModifierDisambiguate reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		int ia_silver_core_location = 0;
		{
			TypeRep givenType;
			givenType = new BaseTypeRep("silver:compiler:modification:copper:LexerClassModifier");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:lexerClassModifierDisambiguate AST.");
			}
		}
		if (childASTs.length != 2) {
			throw new SilverError("Production silver:compiler:modification:copper:lexerClassModifierDisambiguate expected " + Integer.valueOf(2) + " child(ren), but got " + childASTs.length + ".");
		}
		{
			String[] expectedAnnotationNames;
			expectedAnnotationNames = new String[]{"silver:core:location"};
			// Arrays.equals requires exactly one annotation name, "silver:core:location", so an
			// extra or missing annotation, or a different name, is rejected here.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:modification:copper:lexerClassModifierDisambiguate expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
		}
		Object c_kwd = null;
		Object c_acode;
		try {
			// A failure here is rethrown as ChildReifyTraceException carrying the child name, the
			// total child count 2 and the failing index 0, so the error points at the keyword
			// child.
			c_kwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:copper:Disambiguation_kwd"), childASTs[0]);
			c_acode = null;
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:modification:copper:lexerClassModifierDisambiguate", "_G_1", 2, 0, e);
		}
		Object a_silver_core_location;
		try {
			// This reifies the action code from AST slot 1; a failure reports index 1 under the
			// name "acode".
			c_acode = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:copper:ActionCode_c"), childASTs[1]);
			a_silver_core_location = null;
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:modification:copper:lexerClassModifierDisambiguate", "acode", 2, 1, e);
		}
		try {
			// The single annotation comes from position 0, which the name check above guarantees
			// is the location.
			a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
		} catch (SilverException e) {
			throw new AnnotationReifyTraceException("silver:compiler:modification:copper:lexerClassModifierDisambiguate", "silver:core:location", e);
		}
		// Origin is not passed here, so the constructor chain supplies null for it.
		return new PlexerClassModifierDisambiguate(c_kwd, c_acode, a_silver_core_location);
	}

		/**
		 * Reads children and annotations by position; counter is reset to 0 so that the annotation
		 * array is read from its own start.
		 */
		public PlexerClassModifierDisambiguate constructDirect(Object[] children, Object[] annos) {
			int counter = 0;
			Object c_kwd = children[counter];counter++;
			Object c_acode = children[counter];counter++;
			counter = 0;
			Object a_silver_core_location = annos[counter];counter++;
			return new PlexerClassModifierDisambiguate(c_kwd, c_acode, a_silver_core_location);
		}
	
		public String getName() {
			return "silver:compiler:modification:copper:lexerClassModifierDisambiguate";
		}
	
		public RTTIManager.Nonterminalton<NLexerClassModifier> getNonterminalton() {
			return NLexerClassModifier.nonterminalton;
		}
	
		public String getTypeUnparse() {
			return "top::LexerClassModifier ::= 'disambiguate' acode::ActionCode_c ";
		}
	
		public int getChildCount() {
			return 2;
		}
	
		public int getAnnoCount() {
			return 1;
		}
	
		public String[] getOccursInh() {
			return PlexerClassModifierDisambiguate.occurs_inh;
		}
	
		public String[] getChildTypes() {
			return childTypes;
		}
	
	public Lazy[][] getChildInheritedAttributes() {
		return childInheritedAttributes;
	}
	
	}
	
	public RTTIManager.Prodleton<PlexerClassModifierDisambiguate> getProdleton() {
		return prodleton;
	}

	public final static NodeFactory<NLexerClassModifier> factory = new Factory();

	public final static class Factory extends NodeFactory<NLexerClassModifier> {
		/**
		 * Children are taken positionally as keyword then action code, and originCtx is not passed
		 * to the node.
		 */
		public final NLexerClassModifier invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PlexerClassModifierDisambiguate(children[0], children[1], annotations[0]);
		}
	
		public final AppTypeRep getType() {
			// Builds a curried type: a function taking two children and a "location" annotation,
			// applied in turn to the keyword type, the ActionCode_c type, the Location type and
			// finally the LexerClassModifier result.
			return  new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"location"}), new BaseTypeRep("silver:compiler:modification:copper:Disambiguation_kwd")), new BaseTypeRep("silver:compiler:modification:copper:ActionCode_c")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:modification:copper:LexerClassModifier"));
		}
	
		public final String toString() {
			return "silver:compiler:modification:copper:lexerClassModifierDisambiguate";
		}
	}

	/**
	 * Until this runs, the slots it assigns hold null, so getSynthesized, getLocal and the action
	 * code's inherited lookups return null for them.
	 */
	static void initProductionAttributeDefinitions() {
		// unparse: "disambiguate " followed by the action code's unparse
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_modification_copper_LexerClassModifier] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// The string append receives a literal prefix and the action code's unparse,
				// evaluated lazily; if the action code unparses to "A", the result is
				// "disambiguate A".
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter("disambiguate "), context.childDecoratedSynthesizedLazy(i_acode, Init.silver_langutil_unparse__ON__silver_compiler_modification_copper_ActionCode_c)}, null);
			}
		};
		// The collection attribute is created only when the slot is still empty, so an object
		// already placed there is kept and only its base is set below.
		if (synthesizedAttributes[Init.silver_compiler_modification_copper_lexerClassModifiers__ON__silver_compiler_modification_copper_LexerClassModifier] == null) {
			synthesizedAttributes[Init.silver_compiler_modification_copper_lexerClassModifiers__ON__silver_compiler_modification_copper_LexerClassModifier] = new CAlexerClassModifiers(Init.silver_compiler_modification_copper_lexerClassModifiers__ON__silver_compiler_modification_copper_LexerClassModifier);
		}
		((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_modification_copper_lexerClassModifiers__ON__silver_compiler_modification_copper_LexerClassModifier]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// The base contribution is a one-element list: a cons of a single lexer class
				// disambiguation onto nil.
				return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						// The disambiguation entry is built from the action code's actionCode
						// attribute, the inherited grammarName and a deferred location, and each
						// of these is evaluated only when demanded.
						return new PlexerClassDisambiguate(false, context.childDecoratedSynthesizedLazy(i_acode, Init.silver_compiler_modification_copper_actionCode__ON__silver_compiler_modification_copper_ActionCode_c), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_LexerClassModifier), new Thunk(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								// The location is recovered from the undecorated term behind this
								// context, by reading its location annotation.
								return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
							}
						}));
					}
				}), ConsCell.nil);
			}
		});
		// Takes the head of the environment search for the current grammarName in compiledGrammars
		// and reads that node's grammarFlowTypes attribute.
		localAttributes[Init.silver_compiler_modification_copper_LexerClass_sv_118_2_myFlow__ON__silver_compiler_modification_copper_lexerClassModifierDisambiguate] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return ((DecoratedNode) Util.uncheckedCast(Phead.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return PsearchEnvTree.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_LexerClassModifier), context.contextInheritedLazy(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_LexerClassModifier));
					}
				})))).inherited(silver.compiler.driver.util.Init.silver_compiler_definition_env_grammarFlowTypes__ON__silver_compiler_driver_util_RootSpec);
			}
		};
		// Uses the same lookup as myFlow but reads productionFlowGraphs from the found node.
		localAttributes[Init.silver_compiler_modification_copper_LexerClass_sv_119_2_myProds__ON__silver_compiler_modification_copper_lexerClassModifierDisambiguate] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return ((DecoratedNode) Util.uncheckedCast(Phead.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return PsearchEnvTree.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_LexerClassModifier), context.contextInheritedLazy(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_LexerClassModifier));
					}
				})))).inherited(silver.compiler.driver.util.Init.silver_compiler_definition_env_productionFlowGraphs__ON__silver_compiler_driver_util_RootSpec);
			}
		};
		// Combines the action code's flowDefs, the inherited env and the two locals above, which
		// are passed unforced so that they are evaluated only if the graph builder demands them.
		localAttributes[Init.silver_compiler_modification_copper_LexerClass_sv_121_2_myFlowGraph__ON__silver_compiler_modification_copper_lexerClassModifierDisambiguate] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return PconstructAnonymousGraph.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_acode, Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_modification_copper_ActionCode_c), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_LexerClassModifier), context.localAsIsLazy(Init.silver_compiler_modification_copper_LexerClass_sv_119_2_myProds__ON__silver_compiler_modification_copper_lexerClassModifierDisambiguate), context.localAsIsLazy(Init.silver_compiler_modification_copper_LexerClass_sv_118_2_myFlow__ON__silver_compiler_modification_copper_lexerClassModifierDisambiguate));
			}
		};
		// The action code sees the disambiguation class action variables in a new scope
		childInheritedAttributes[i_acode][Init.silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_ActionCode_c] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return PnewScopeEnv.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						// The list append puts the global disambiguation class action variables
						// before the action code's own defs, and this combined list becomes the
						// new innermost scope over the inherited env.
						return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[]{Init.global_disambiguationClassActionVars, context.childDecoratedSynthesizedLazy(i_acode, Init.silver_compiler_definition_env_defs__ON__silver_compiler_modification_copper_ActionCode_c)}, null);
					}
				}), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_LexerClassModifier));
			}
		};
		// The frame is a disambiguation context built from the undecorated myFlowGraph and the
		// grammarName, so demanding the frame is what drives evaluation of myFlowGraph and,
		// through it, myProds and myFlow.
		childInheritedAttributes[i_acode][Init.silver_compiler_definition_core_frame__ON__silver_compiler_modification_copper_ActionCode_c] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return new PdisambiguationContext(false, Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_modification_copper_LexerClass_sv_121_2_myFlowGraph__ON__silver_compiler_modification_copper_lexerClassModifierDisambiguate)), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_LexerClassModifier));
			}
		};
	}
}
