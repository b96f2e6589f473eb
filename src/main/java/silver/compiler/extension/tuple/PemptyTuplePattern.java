/*
 * Represents the empty-tuple pattern `()` as a tree node with two token children, an opening and a
 * closing parenthesis. Its meaning comes from forwarding to an application of silver:core:unit
 * with no argument patterns. Children are held as possibly unevaluated values and are forced on
 * first access through the typed getters, which then cache the result. Attribute tables are static
 * and shared by every instance, and the lookup methods index into them by attribute key. The
 * nested Prodleton and Factory build instances from reflected ASTs or from positional child and
 * annotation arrays.
 */
package silver.compiler.extension.tuple;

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

import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PqNameCons;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.extension.patternmatching.NPattern;
import silver.compiler.extension.patternmatching.PpatternList_nil;
import silver.compiler.extension.patternmatching.PprodAppPattern;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Ploc;

@SuppressWarnings("unused")
public final class PemptyTuplePattern extends NPattern {
  /**
   * Child slot for the opening parenthesis; getChild and getChildLazy use index 0 for it.
   */
  public static final int i__G_1 = 0;

  /**
   * Holds either a thunk or the already forced LParen_t token, and is overwritten with the forced
   * value after the first getChild__G_1 call.
   */
  private Object leftParen;

  public final TLParen_t getChild__G_1() {
    // Util.demand forces the stored value if it is still lazy; writing the result back means later
    // calls skip evaluation and return the same token.
    TLParen_t result = (TLParen_t) Util.demand(leftParen);
    leftParen = result;
    return result;
  }

  /**
   * Child slot for the closing parenthesis, reached at index 1.
   */
  public static final int i__G_0 = 1;

  private Object rightParen;

  public final TRParen_t getChild__G_0() {
    TRParen_t result = (TRParen_t) Util.demand(rightParen);
    rightParen = result;
    return result;
  }

  

  /**
   * One entry per child, and both entries are null.
   */
  public static final String[] childTypes = { null, null };

  /**
   * Sized to NPattern's inherited attribute count, so any Pattern inherited attribute index can be
   * looked up here.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NPattern.num_inh_attrs];

  /**
   * Indexed by NPattern's synthesized attribute numbers; initProductionAttributeDefinitions fills
   * the unparse slot.
   */
  public static final Lazy synthesizedAttributes[] = new Lazy[NPattern.num_syn_attrs];

  /**
   * The local attribute count comes from the package's Init class and sizes every per-local table
   * below.
   */
  public static final int num_local_attrs = silver.compiler.extension.tuple.Init.count_local__ON__silver_compiler_extension_tuple_emptyTuplePattern;

  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];

  

  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  /**
   * Two rows, one per child, matching getNumberOfChildren.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
  public static final Lazy[][] childTransDecSites = new Lazy[2][];

  /**
   * Holds -1 for each of the two children.
   */
  public static final int[] childInhContextTypeVars = new int[] {
    -1,
    -1
  };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  

  /**
   * Main constructor; the other three delegate here, defaulting the origin to null and
   * uniqueInvocation to false. Children may be thunks, because they are only forced through the
   * typed getters.
   */
  public PemptyTuplePattern(final NOriginInfo _origin, final boolean _uniqueInvocation, final Object _leftParen, final Object _rightParen, final Object location) {
    super(_uniqueInvocation, location);
    this.leftParen = _leftParen;
    this.rightParen = _rightParen;
  }

  public PemptyTuplePattern(final NOriginInfo _origin, final Object _leftParen, final Object _rightParen, final Object location) {
    this(_origin, false, _leftParen, _rightParen, location);
  }

  public PemptyTuplePattern(final boolean _uniqueInvocation, final Object _leftParen, final Object _rightParen, final Object location) {
    this(null, _uniqueInvocation, _leftParen, _rightParen, location);
  }

  public PemptyTuplePattern(final Object _leftParen, final Object _rightParen, final Object location) {
    this(null, _leftParen, _rightParen, location);
  }

  /**
   * Forces the child: index 0 yields the opening parenthesis and index 1 the closing one. Any
   * other index gives null rather than an exception.
   */
  @Override public Object getChild(final int index) {
    switch (index) {
      case 0: return this.getChild__G_1();
      case 1: return this.getChild__G_0();
      default: return null;
    }
  }

  /**
   * Returns the stored value without forcing it. That value is either a thunk or, after a typed
   * getter has run, the cached token.
   */
  @Override public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return this.leftParen;
      case 1: return this.rightParen;
      default: return null;
    }
  }

  /**
   * No child has a decoration site, so every index gives null.
   */
  @Override public Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }

  /**
   * Fixed at 2, matching childTypes and the per-child tables.
   */
  public final int getNumberOfChildren() {
    return 2;
  }

  /**
   * Plain array lookup; an index at or beyond NPattern.num_syn_attrs throws
   * ArrayIndexOutOfBoundsException.
   */
  @Override public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  public Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }

  public Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }

  public Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }

  public Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }

  /**
   * Always true, so attributes without their own equation here are answered by the tree built in
   * evalForward.
   */
  public boolean hasForward() {
    return true;
  }

  /**
   * Returns this same node rather than building a new one.
   */
  public Node evalUndecorate(final DecoratedNode context) {
    return this;
  }

  // Forwards to the production application pattern silver:core:unit()
  @Override
  public Node evalForward(final DecoratedNode context) {
          // Each constructor argument is wrapped in a Thunk, so each part of the forwarded tree is
          // built only when demanded. The qualified name is built as cons cells: silver, then
          // core, then a final id unit, with a colon token between each pair. The argument list is
          // PpatternList_nil, so the forwarded pattern is unit applied to no sub-patterns.
          return (new PprodAppPattern(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {
                      return (new PqNameCons(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {
                      return (new PnameIdLower(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {
                      // In each Ploc the last two numbers nest. The name silver covers 202 to 208,
                      // the whole name silver:core:unit covers 202 to 218, and the complete
                      // pattern with parentheses covers 202 to 220.
                      return (new TIdLower_t(new StringCatter("silver"), new Ploc(false, (new StringCatter("PatternMatching.sv")), (8), (31), (8), (37), (202), (208))));
                    }}), new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {
                      return (new Ploc(false, (new StringCatter("PatternMatching.sv")), (8), (31), (8), (37), (202), (208)));
                    }
                  })));
                }
              }), new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {
                      return (new TColon_t(new StringCatter(":"), new Ploc(false, (new StringCatter("PatternMatching.sv")), (8), (37), (8), (38), (208), (209))));
                }
              }), new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {
                      return (new PqNameCons(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {
                      return (new PnameIdLower(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {
                      return (new TIdLower_t(new StringCatter("core"), new Ploc(false, (new StringCatter("PatternMatching.sv")), (8), (38), (8), (42), (209), (213))));
                    }}), new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {
                      return (new Ploc(false, (new StringCatter("PatternMatching.sv")), (8), (38), (8), (42), (209), (213)));
                    }
                  })));
                }
              }), new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {
                      return (new TColon_t(new StringCatter(":"), new Ploc(false, (new StringCatter("PatternMatching.sv")), (8), (42), (8), (43), (213), (214))));
                }
              }), new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {
                      return (new PqNameId(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {
                      return (new PnameIdLower(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {
                      return (new TIdLower_t(new StringCatter("unit"), new Ploc(false, (new StringCatter("PatternMatching.sv")), (8), (43), (8), (47), (214), (218))));
                    }}), new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {
                      return (new Ploc(false, (new StringCatter("PatternMatching.sv")), (8), (43), (8), (47), (214), (218)));
                    }
                  })));
                }
              }), new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {
                      return (new Ploc(false, (new StringCatter("PatternMatching.sv")), (8), (43), (8), (47), (214), (218)));
                }
              })));
                }
              }), new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {
                      return (new Ploc(false, (new StringCatter("PatternMatching.sv")), (8), (38), (8), (47), (209), (218)));
                }
              })));
                }
              }), new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {
                      return (new Ploc(false, (new StringCatter("PatternMatching.sv")), (8), (31), (8), (47), (202), (218)));
                }
              })));
                }
              }), new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {
                return (new TLParen_t(new StringCatter("("), new Ploc(false, (new StringCatter("PatternMatching.sv")), (8), (47), (8), (48), (218), (219))));
              }
            }), new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {
                // Start and end are equal here (219 to 219), an empty span for the empty list.
                return (new PpatternList_nil(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {
                  return (new Ploc(false, (new StringCatter("PatternMatching.sv")), (8), (48), (8), (48), (219), (219)));
                }
              })));
              }
            }), new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {
                return (new TRParen_t(new StringCatter(")"), new Ploc(false, (new StringCatter("PatternMatching.sv")), (8), (48), (8), (49), (219), (220))));
              }
            }), new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {
                // Outermost span, covering both the qualified name and the parentheses.
                return (new Ploc(false, (new StringCatter("PatternMatching.sv")), (8), (31), (8), (49), (202), (220)));
              }
            })));
  }

  /**
   * Indexes the shared forward table by inherited attribute number.
   */
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override
  public common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "silver:compiler:extension:tuple:emptyTuplePattern";
  }

  /**
   * Forces both children and checks that each unifies with its token type. A failed unify is
   * raised as SilverInternalError and, like any SilverException thrown while forcing the child, is
   * rethrown as a TraceException that names the child. When both checks pass, the result is the
   * Pattern base type.
   */
  public final TypeRep getType() {
          try {
              if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(getChild__G_1())))
                throw new SilverInternalError("Unification failed.");
            } catch (SilverException ex) {
              throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:tuple:emptyTuplePattern'", ex);
            }
            try {
              if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(getChild__G_0())))
                throw new SilverInternalError("Unification failed.");
            } catch (SilverException ex) {
              throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:tuple:emptyTuplePattern'", ex);
            }
              return new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern");
  }

  static void initProductionAttributeDefinitions() {
    // Unparse ignores the children and yields the constant text "()".
    synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern] = new common.Lazy(){
        @Override
        public final Object eval(final DecoratedNode context) {
            OriginContext originCtx = context.originCtx;
          return new common.StringCatter("()");
        }
    };
  }

  /**
   * Single shared Prodleton holding runtime type information for this production, used by
   * reflection.
   */
  public static final RTTIManager.Prodleton<PemptyTuplePattern> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PemptyTuplePattern> {

    /**
     * Rebuilds a node from a reflected AST, with checks in this order: result type, a child count
     * of exactly 2, then the annotation names. Those names must equal the one-element array
     * silver:core:location exactly, in order and with no extras. Each child is then reified
     * against its token type, and the location against silver:core:Location.
     */
    public PemptyTuplePattern reify(final NAST origAST, final ConsCell rules, final TypeRep resultType,
          final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      int locationIndex = 0;
      TypeRep givenType = new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern");
      // Fails with a SilverError when the requested type cannot be unified with Pattern, for
      // example when reify is asked to build a String from this AST.
      if (!TypeRep.unify(resultType, givenType)) {
              throw new SilverError("reify is constructing " + resultType.toString()
                      + ", but found " + givenType.toString()
                      + " production silver:compiler:extension:tuple:emptyTuplePattern AST.");
      }
      if (childASTs.length != 2) {
              throw new SilverError("Production silver:compiler:extension:tuple:emptyTuplePattern expected 2 child(ren), but got "
                      + childASTs.length + ".");
      }
      {
          String[] expectedAnnotationNames = new String[] {
              "silver:core:location"
          };
          if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
              throw new SilverError("Production silver:compiler:extension:tuple:emptyTuplePattern expected "
                      + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got "
                      + Util.namesToString(annotationNames, "none") + ".");
          }
      }
      Object _leftParen = null;
      Object _rightParen;
      try {
        _leftParen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[0]);
        _rightParen = null;
      } catch (SilverException e) {
          // The failure is wrapped with the production name, the child name _G_1, the child count
          // 2 and position 0, so the trace shows which child failed.
          throw new ChildReifyTraceException("silver:compiler:extension:tuple:emptyTuplePattern", "_G_1", 2, 0, e);
      }
      Object location;
      try {
        _rightParen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[1]);
        location = null;
      } catch (SilverException e) {
          // Same wrapping for the closing parenthesis, at position 1.
          throw new ChildReifyTraceException("silver:compiler:extension:tuple:emptyTuplePattern", "_G_0", 2, 1, e);
      }
      try {
        // Index 0 exists because the name check above required exactly one annotation, and the
        // assert ties the two array lengths together.
        location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (SilverException e) {
          throw new AnnotationReifyTraceException("silver:compiler:extension:tuple:emptyTuplePattern", "silver:core:location", e);
      }
      return new PemptyTuplePattern(_leftParen, _rightParen, location);
      
    }

    /**
     * Takes children and annotations by position, with no length or type checks. The counter
     * restarts at 0 for the annotation array, and children are passed through unforced.
     */
    public PemptyTuplePattern constructDirect(final Object[] children, final Object[] annos) {
      
      int counter = 0;
      
      Object _leftParen = children[counter];
      counter++;
      Object _rightParen = children[counter];
      counter++;
      
      counter = 0;
      
      Object location = annos[counter];
      counter++;
      
      return new PemptyTuplePattern(_leftParen, _rightParen, location);
      
    }

    public String getName() {
      return "silver:compiler:extension:tuple:emptyTuplePattern";
    }

    public RTTIManager.Nonterminalton<NPattern> getNonterminalton() {
      return NPattern.nonterminalton;
    }

    public String getTypeUnparse() {
      // Signature text for this production: a Pattern built from an opening and a closing
      // parenthesis token.
      return "top::Pattern ::= '(' ')' ";
    }

    public int getChildCount() {
      return 2;
    }

    /**
     * One annotation, location, matching the name check in reify.
     */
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
    public Lazy[][] getChildInheritedAttributes(){
        return childInheritedAttributes;
    }
  }

  public RTTIManager.Prodleton<PemptyTuplePattern> getProdleton() {
    return prodleton;
  }

  /**
   * Shared factory that builds nodes from positional arrays.
   */
  public static final NodeFactory<NPattern> factory = new Factory();

  public static final class Factory extends NodeFactory<NPattern> {
    public Factory(){}

    @Override public final NPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // children[0] must be the opening parenthesis and children[1] the closing one, and
      // annotations[0] is the location.
      return new PemptyTuplePattern(children[0], children[1], annotations[0]);
    }

    @Override public final AppTypeRep getType() {
      // Curried function type, read inside out: FunctionTypeRep with 2 ordinary parameters and the
      // named annotation location. It is applied to LParen_t, then RParen_t, then the Location
      // annotation type, and finally the Pattern result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {
          "location"
        }), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"));
    }

    @Override public final String toString() {
        return "silver:compiler:extension:tuple:emptyTuplePattern";
    }
  }
}
