/*
 * Represents one step of a comma-separated tuple pattern list: a first pattern, a comma token and
 * the rest of the list. Children are stored unevaluated and forced, then cached, by the child
 * getters. Nodes are built four ways: by the constructors, by reify from an AST, by
 * constructDirect from arrays, and by the Factory. Attribute behaviour lives in static tables
 * shared by every instance. initProductionAttributeDefinitions fills two of those tables: an
 * unparse string and a rewrite of the list into nested applications of silver:core:pair.
 */
package silver.compiler.extension.tuple;

import common.BaseTypeRep;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;

import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PqNameCons;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.extension.patternmatching.NPattern;
import silver.compiler.extension.patternmatching.PpatternList_one;
import silver.compiler.extension.patternmatching.PpatternList_snoc;
import silver.compiler.extension.patternmatching.PprodAppPattern;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Ploc;

/**
 *  pattern,pattern,...
 */
@SuppressWarnings({"unchecked", "unused", "fallthrough"})
public final class PpatternTuple_more extends NTuplePatternList {

  // Constructors
  public PpatternTuple_more(final NOriginInfo origin, final boolean isUniqueInvocation, final Object fst, final Object comma, final Object snd, final Object location) {
    // Only isUniqueInvocation and location reach the superclass. The three children are kept
    // exactly as passed, often thunks, and are forced only when a getChild method first asks for
    // them.
    super(isUniqueInvocation, location);
    this.fst = fst;
    this.comma = comma;
    this.snd = snd;
  }

  // Each shorter overload forwards to a longer one. Origin defaults to null and isUniqueInvocation
  // defaults to false.
  public PpatternTuple_more(final NOriginInfo origin, final Object fst, final Object comma, final Object snd, final Object location) {
    this(origin, false, fst, comma, snd, location);
  }

  public PpatternTuple_more(final boolean isUniqueInvocation, final Object fst, final Object comma, final Object snd, final Object location) {
    this(null, isUniqueInvocation, fst, comma, snd, location);
  }

  public PpatternTuple_more(final Object fst, final Object comma, final Object snd, final Object location) {
    this(null, fst, comma, snd, location);
  }

  // Child access
  public static final int i_fst = 0;
  // Holds either an unevaluated value or, after the first getChild_fst call, the forced NPattern.
  private Object fst;
  public final NPattern getChild_fst() {
    // Util.demand forces the stored value, and the cast fails at this point if the child is not a
    // Pattern node.
    final NPattern result = (NPattern) Util.demand(fst);
    // Writing the forced value back means later calls skip demand and return the same object.
    fst = result;
    return result;
  }

  // Index constants match the case labels in getChild and getChildLazy and the positions in
  // childTypes. Changing one means changing all of them.
  public static final int i__G_1 = 1;
  // The comma token child follows the same force-then-cache pattern as fst and snd.
  private Object comma;
  public final TComma_t getChild__G_1() {
    final TComma_t result = (TComma_t) Util.demand(comma);
    comma = result;
    return result;
  }

  public static final int i_snd = 2;
  private Object snd;
  public final NTuplePatternList getChild_snd() {
    final NTuplePatternList result = (NTuplePatternList) Util.demand(snd);
    snd = result;
    return result;
  }

  // Entries are ordered by child index. The comma slot is null, while the two nonterminal children
  // name their types.
  public static final String[] childTypes = {
    "silver:compiler:extension:patternmatching:Pattern",
    null,
    "silver:compiler:extension:tuple:TuplePatternList"
  };

  // Forces the child through its getter, so the cache is updated as a side effect. Any index
  // outside 0 to 2 yields null.
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_fst();
      case 1: return getChild__G_1();
      case 2: return getChild_snd();
      default: return null;
    }
  }

  // Returns the stored field without forcing it, so the result may still be a thunk.
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return fst;
      case 1: return comma;
      case 2: return snd;
      default: return null;
    }
  }

  // No child has a declaration site here, so every index returns null.
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 3;
  }

  // Production information
  public static final RTTIManager.Prodleton<PpatternTuple_more> prodleton;
  static {
    // A single Prodleton instance is shared, and getProdleton returns it for every node.
    prodleton = new Prodleton();
  }

  public static final class Prodleton extends RTTIManager.Prodleton<PpatternTuple_more> {
    /**
     * Builds a node from a generic AST after three checks: the result type, the child count and
     * the annotation list. Each child is then reified against its expected type, in index order.
     */
    @Override
    public PpatternTuple_more reify(final NAST origAST, final common.ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert((annotationNames.length == annotationASTs.length));
      int locationIndex = 0;
      { // Type check resultType fits this nonterminal
        final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:tuple:TuplePatternList");
        // Unification can fail when the caller expects a different nonterminal, and that mismatch
        // is reported as a SilverError.
        if (!TypeRep.unify(resultType, givenType)) {
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:tuple:patternTuple_more AST.");
        }
      }
      // This check must come before the childASTs[0..2] reads below, otherwise a short array would
      // throw an index error instead of this message.
      if (childASTs.length != 3) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:tuple:patternTuple_more expected 3 child(ren), but got " + childASTs.length + ".");
      }
      { // Check number of annotations / order of annotations
        final String[] expectedAnnotationNames = {
          "silver:core:location"
        };
        // Arrays.equals compares both length and order, so a missing, extra or renamed annotation
        // is rejected. This also guarantees that annotationASTs[0] exists below.
        if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
          throw new common.exceptions.SilverError("Production silver:compiler:extension:tuple:patternTuple_more expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
        }
      }
      Object fst = null;
      try {
        // A failure here is rethrown with the production name, the child name, the arity 3 and the
        // index 0, so the trace shows which child was bad.
        fst = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"), childASTs[0]);
      } catch (final common.exceptions.SilverException s) {
        throw new ChildReifyTraceException("silver:compiler:extension:tuple:patternTuple_more", "fst", 3, 0, s);
      }
      Object comma = null;
      try {
        // The comma child is reified with the terminal type and reported under its internal name
        // _G_1 at index 1.
        comma = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[1]);
      } catch (final common.exceptions.SilverException s) {
        throw new ChildReifyTraceException("silver:compiler:extension:tuple:patternTuple_more", "_G_1", 3, 1, s);
      }
      Object snd = null;
      try {
        // The remaining list is reified recursively as another TuplePatternList, and failures are
        // reported at index 2.
        snd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:tuple:TuplePatternList"), childASTs[2]);
      } catch (final common.exceptions.SilverException s) {
        throw new ChildReifyTraceException("silver:compiler:extension:tuple:patternTuple_more", "snd", 3, 2, s);
      }
      Object location = null;
      try {
        // The single annotation, which is the location, is read from position 0 and checked
        // against silver:core:Location.
        location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final common.exceptions.SilverException s) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:tuple:patternTuple_more", "silver:core:location", s);
      }
      return new PpatternTuple_more(fst, comma, snd, location);
    }

    /**
     * Reads children by position 0 to 2, then resets counter to 0 to read the one annotation. No
     * types are checked on this path.
     */
    @Override
    public PpatternTuple_more constructDirect(final Object[] children, final Object[] annos) {
      int counter;
      counter = 0;
      final Object fst = children[counter];
      ++counter;
      final Object comma = children[counter];
      ++counter;
      final Object snd = children[counter];
      ++counter;
      counter = 0;
      final Object location = annos[counter];
      ++counter;
      return new PpatternTuple_more(fst, comma, snd, location);
    }

    public String getName() {
      return "silver:compiler:extension:tuple:patternTuple_more";
    }

    public RTTIManager.Nonterminalton<NTuplePatternList> getNonterminalton() {
      return NTuplePatternList.nonterminalton;
    }

    /**
     * Human-readable signature: the result type, then the children in order with the comma as a
     * literal.
     */
    public String getTypeUnparse() {
      return "top::TuplePatternList ::= fst::Pattern \',\' snd::TuplePatternList ";
    }

    public int getChildCount() {
      return 3;
    }

    public int getAnnoCount() {
      return 1;
    }

    /**
     * Uses the same static arrays as the production class, so the Prodleton and the nodes report
     * identical data.
     */
    public String[] getOccursInh() {
      return PpatternTuple_more.occurs_inh;
    }

    public String[] getChildTypes(){
      return PpatternTuple_more.childTypes;
    }

    public common.Lazy[][] getChildInheritedAttributes(){
      return PpatternTuple_more.childInheritedAttributes;
    }
  }

  public RTTIManager.Prodleton<PpatternTuple_more> getProdleton() {
    return prodleton;
  }

  // Rebuilds the node from undecorated children taken from the decoration context. The comma and
  // the location are reused from this node because they need no undecoration.
  @Override
  public common.Node evalUndecorate(common.DecoratedNode context) {
    return new PpatternTuple_more(context.childUndecoratedLazy(i_fst), this.comma, context.childUndecoratedLazy(i_snd), this.anno_silver_core_location); // with new children
  }

  // The production defines its attributes directly, so evalForward is never expected to run.
  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:tuple:patternTuple_more erroneously claimed to forward");
  }

  // The local attribute count comes from Init, and every local-attribute table below is sized by
  // it.
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_tuple_patternTuple_more;
  public static final String[] occurs_local = new String[num_local_attrs];
  // Attribute tables are indexed by the nonterminal's inherited and synthesized attribute counts.
  // They are static, so definitions are shared by all nodes of this production.
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NTuplePatternList.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NTuplePatternList.num_syn_attrs];
  // There is one row per child. Rows 0 and 2 are filled in the static block, and row 1 for the
  // comma stays null.
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];

  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[3][][];

  public static final common.Lazy[][] childTransDecSites = new common.Lazy[3][];

  //The size of these arrays will be 0 when there are no local attributes
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];

  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

  public static final int[] childInhContextTypeVars = {-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  // All of these accessors index straight into the shared static tables and throw
  // ArrayIndexOutOfBounds for keys beyond the table sizes.
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  public common.Lazy getSynthesized(final int key) {
    return synthesizedAttributes[key];
  }

  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }

  public common.Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }

  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }

  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }

  public common.Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  static {
    // Only the Pattern child at 0 and the list child at 2 get attribute arrays. They are sized
    // from their own nonterminals' counts, so the comma at index 1 has none.
    childInheritedAttributes[0] = new common.Lazy[NPattern.num_inh_attrs];

    childTransInheritedAttributes[0] = new common.Lazy[NPattern.num_syn_attrs][];
    childTransDecSites[0] = new common.Lazy[NPattern.num_syn_attrs];

    childInheritedAttributes[2] = new common.Lazy[NTuplePatternList.num_inh_attrs];

    childTransInheritedAttributes[2] = new common.Lazy[NTuplePatternList.num_syn_attrs][];
    childTransDecSites[2] = new common.Lazy[NTuplePatternList.num_syn_attrs];
  }

  public String getName() {
    return "silver:compiler:extension:tuple:patternTuple_more";
  }

  public static final common.NodeFactory<NTuplePatternList> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NTuplePatternList> {
    /**
     * Maps the positional argument arrays onto the constructor. originCtx is not passed on, so the
     * node's origin stays null.
     */
    public final NTuplePatternList invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PpatternTuple_more(children[0], children[1], children[2], annotations[0]);
    }

    /**
     * Builds a curried type: a three-argument function with a location annotation, applied in turn
     * to Pattern, Comma_t, TuplePatternList and Location, and ending in TuplePatternList.
     */
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(
             new common.AppTypeRep(
             new common.AppTypeRep(
             new common.AppTypeRep(
             new common.AppTypeRep(
             new common.FunctionTypeRep(3, new String[] {"location"}), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:extension:tuple:TuplePatternList")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:tuple:TuplePatternList"));
    }

    public final String toString() {
      return "silver:compiler:extension:tuple:patternTuple_more";
    }
  }

  // Forces each child and unifies its runtime type with the declared type. A mismatch becomes a
  // TraceException naming the child, and only a fully matching node gets the TuplePatternList
  // type.
  public final common.TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"), Reflection.getType(this.getChild_fst()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      };
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'fst' of production 'silver:compiler:extension:tuple:patternTuple_more'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(this.getChild__G_1()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      };
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:tuple:patternTuple_more'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:tuple:TuplePatternList"), Reflection.getType(this.getChild_snd()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      };
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'snd' of production 'silver:compiler:extension:tuple:patternTuple_more'", e);
    }
    return new BaseTypeRep("silver:compiler:extension:tuple:TuplePatternList");
  }

  // Installs lazy attribute definitions into the shared synthesizedAttributes table. This must run
  // before any decorated node of this production asks for unparse or asTuplePattern, or the lookup
  // yields null.
  static void initProductionAttributeDefinitions() {
    // unparse joins the first pattern's unparse, a comma and a space, and the rest's unparse. For
    // example, "x" with rest "y, z" gives "x, y, z".
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_tuple_TuplePatternList] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{
        context.childDecoratedSynthesizedLazy(PpatternTuple_more.i_fst, silver.compiler.extension.patternmatching.Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern),
        new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{
            new StringCatter(", "),
            context.childDecoratedSynthesizedLazy(PpatternTuple_more.i_snd, Init.silver_langutil_unparse__ON__silver_compiler_extension_tuple_TuplePatternList)},
            null);

        }
      })}, null);
    }
  };

  // asTuplePattern rewrites "fst, snd" as a constructor pattern silver:core:pair(fst, P), where P
  // is snd's own asTuplePattern. Applying this at each step nests pairs to the right, so "a, b,
  // rest" becomes pair(a, pair(b, …)).
  synthesizedAttributes[Init.silver_compiler_extension_tuple_asTuplePattern__ON__silver_compiler_extension_tuple_TuplePatternList] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // The four PprodAppPattern arguments are the qualified name, the "(" token, the argument
      // pattern list, the ")" token and a location, each built lazily in a thunk.
      return new PprodAppPattern(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              // Builds the qualified name silver:core:pair from two PqNameCons links ending in a
              // PqNameId. Each segment gets its own constant Ploc.
              return new PqNameCons(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return new PnameIdLower(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return new TIdLower_t(new StringCatter("silver"), new Ploc(false, new StringCatter("PatternMatching.sv"), 33, 40, 33, 46, 996, 1002));
                            }
                          }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return new Ploc(false, new StringCatter("PatternMatching.sv"), 33, 40, 33, 46, 996, 1002);
                            }
                          }));
                    }
                  }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("PatternMatching.sv"), 33, 46, 33, 47, 1002, 1003));
                    }
                  }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return new PqNameCons(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return new PnameIdLower(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                    public final Object eval() {
                                      return new TIdLower_t(new StringCatter("core"), new Ploc(false, new StringCatter("PatternMatching.sv"), 33, 47, 33, 51, 1003, 1007));
                                    }
                                  }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                    public final Object eval() {
                                      return new Ploc(false, new StringCatter("PatternMatching.sv"), 33, 47, 33, 51, 1003, 1007);
                                    }
                                  }));
                            }
                          }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("PatternMatching.sv"), 33, 51, 33, 52, 1007, 1008));
                            }
                          }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return new PqNameId(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                    public final Object eval() {
                                      return new PnameIdLower(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                            public final Object eval() {
                                              return new TIdLower_t(new StringCatter("pair"), new Ploc(false, new StringCatter("PatternMatching.sv"), 33, 52, 33, 56, 1008, 1012));
                                            }
                                          }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                            public final Object eval() {
                                              return new Ploc(false, new StringCatter("PatternMatching.sv"), 33, 52, 33, 56, 1008, 1012);
                                            }
                                          }));
                                    }
                                  }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                    public final Object eval() {
                                      return new Ploc(false, new StringCatter("PatternMatching.sv"), 33, 52, 33, 56, 1008, 1012);
                                    }
                                  }));
                            }
                          }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return new Ploc(false, new StringCatter("PatternMatching.sv"), 33, 47, 33, 56, 1003, 1012);
                            }
                          }));
                    }
                  }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return new Ploc(false, new StringCatter("PatternMatching.sv"), 33, 40, 33, 56, 996, 1012);
                    }
                  }));
            }
          }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              // The parenthesis, colon and comma tokens are built with their literal text, so
              // unparsing the new pattern reproduces them.
              return new TLParen_t(new StringCatter("("), new Ploc(false, new StringCatter("PatternMatching.sv"), 33, 56, 33, 57, 1012, 1013));
            }
          }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              // The argument list is built with snoc onto a one-element list: the first element is
              // fst and the second is the rewritten rest.
              return new PpatternList_snoc(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      // Child 0 is taken undecorated, so the new pattern tree gets a plain Pattern
                      // rather than the decorated node already attached to this tree.
                      return new PpatternList_one(false, common.Thunk.<Object>transformUndecorate(context.<Object>childDecoratedLazy(0)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return new Ploc(false, new StringCatter("PatternMatching.sv"), 33, 57, 33, 70, 1013, 1026);
                            }
                          }));
                    }
                  }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                    // After this comma, the second list element is snd's synthesized
                    // asTuplePattern. That is where the recursion continues down the list.
                    public final Object eval() {
                      return new TComma_t(new StringCatter(","), new Ploc(false, new StringCatter("PatternMatching.sv"), 33, 70, 33, 71, 1026, 1027));
                    }
                  }), context.childDecoratedSynthesizedLazy(PpatternTuple_more.i_snd, Init.silver_compiler_extension_tuple_asTuplePattern__ON__silver_compiler_extension_tuple_TuplePatternList), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return new Ploc(false, new StringCatter("PatternMatching.sv"), 33, 57, 33, 100, 1013, 1056);
                    }
                  }));
            }
          }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              return new TRParen_t(new StringCatter(")"), new Ploc(false, new StringCatter("PatternMatching.sv"), 33, 100, 33, 101, 1056, 1057));
            }
          }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              // The whole application pattern gets a single constant Ploc that spans the name
              // through the closing parenthesis.
              return new Ploc(false, new StringCatter("PatternMatching.sv"), 33, 40, 33, 101, 996, 1057);
            }
          }));
    }
  };

  }
}
